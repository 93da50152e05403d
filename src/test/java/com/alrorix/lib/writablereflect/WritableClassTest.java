/*
 * Tests that a WritableClass, used through the Displayable interface, adds a Text showing the
 * given class name to a Group.
 */
package com.alrorix.lib.writablereflect;

import com.alrorix.lib.OnFxThread;
import com.alrorix.lib.fx.Displayable;

import javafx.scene.Group;
import javafx.scene.text.Text;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import static org.junit.jupiter.api.Assertions.assertEquals;

@ExtendWith(OnFxThread.class)
class WritableClassTest {
    @Test
    void ontoAddsATextWithTheClassName() {
        Group group = new Group();
        // The class name is passed as a plain string, and the test expects it to appear exactly as
        // given.
        Displayable writable = new WritableClass("com.example.Shape");
        writable.onto(group);
        // The test expects the Text to be the group's first child.
        assertEquals("com.example.Shape", ((Text) group.getChildren().get(0)).getText());
    }
}
