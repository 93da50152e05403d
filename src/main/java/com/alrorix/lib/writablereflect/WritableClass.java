/*
 * Shows a class name as a single Text node, added to the end of the parent Group's children each
 * time onto is called.
 */
package com.alrorix.lib.writablereflect;

import com.alrorix.lib.fx.Displayable;

import javafx.scene.Group;
import javafx.scene.text.Text;

public class WritableClass implements Displayable {
    private final String className;

    public WritableClass(String className) {
        this.className = className;
    }

    @Override
    public void onto(Group parent) {
        Text text = new Text(className);
        parent.getChildren().add(text);
    }
}
