/*
 * Maps JavaFX key codes to event handlers, so that a key event runs the handler registered for its
 * code.
 */
package com.alrorix.lib.util;

import java.util.HashMap;
import java.util.function.Consumer;

import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

public class KeyMap extends HashMap<KeyCode, Consumer<KeyEvent>> {
    /**
     * A handler must be registered for the event's key code, because get returns null for a code
     * that has none.
     */
    public void invoke(KeyEvent event) {
        get(event.getCode()).accept(event);
    }
}
