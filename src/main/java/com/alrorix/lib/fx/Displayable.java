/*
 * Contract for something that places itself into a given JavaFX group.
 */
package com.alrorix.lib.fx;

import javafx.scene.Group;

public interface Displayable {
    void onto(Group group);
}
