/*
 * Tests for two utilities. KeyMap should run only the consumer stored for the key code of the
 * event. ThrowableConsumer should hand the exception thrown by acceptThrows to its handler, so
 * accept returns normally.
 */
package com.alrorix.lib.util;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class UtilTest {
    @Test
    void keyMapRunsTheConsumerOfTheEventsKeyCode() {
        List<KeyCode> pressed = new ArrayList<>();
        KeyMap keys = new KeyMap();
        keys.put(KeyCode.UP, event -> pressed.add(KeyCode.UP));
        keys.put(KeyCode.DOWN, event -> pressed.add(KeyCode.DOWN));
        // The event carries the DOWN code, so only the DOWN consumer should run, and the recorded
        // list should hold that single code.
        keys.invoke(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.DOWN, false, false, false, false));
        assertEquals(List.of(KeyCode.DOWN), pressed);
    }

    @Test
    void throwableConsumerHandsItsExceptionToTheHandler() {
        Exception thrown = new Exception("failed");
        List<Exception> handled = new ArrayList<>();
        ThrowableConsumer<String> consumer = new ThrowableConsumer<String>() {
            @Override
            public void acceptThrows(String s) throws Exception {
                throw thrown;
            }
        };
        consumer.setExceptionHandler(handled::add);
        // accept is called without any catch, so the test only passes if the exception goes to the
        // handler rather than out of accept.
        consumer.accept("x");
        // The handler receives the very same exception instance that acceptThrows threw.
        assertSame(thrown, handled.get(0));
    }
}
