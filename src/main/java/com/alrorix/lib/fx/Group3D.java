/*
 * Group that exposes one translation and three axis rotations as its transforms, so callers move
 * and turn its contents by editing those objects. The rotations start at angle zero and all share
 * the pivot set by setPivot.
 */
package com.alrorix.lib.fx;

import javafx.scene.Group;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Translate;

public class Group3D extends Group {
    private final Translate translate = new Translate();
    private final Rotate xRot = new Rotate();
    private final Rotate yRot = new Rotate();
    private final Rotate zRot = new Rotate();

    public Group3D() {
        xRot.setAxis(Rotate.X_AXIS);
        yRot.setAxis(Rotate.Y_AXIS);
        zRot.setAxis(Rotate.Z_AXIS);

        // List order fixes how the transforms compose: translate first, then the X, Y and Z
        // rotations; reordering changes the result.
        getTransforms().addAll(translate, xRot, yRot, zRot);
    }

    public void setPivot(double x, double y, double z) {
        xRot.setPivotX(x);
        yRot.setPivotX(x);
        zRot.setPivotX(x);

        xRot.setPivotY(y);
        yRot.setPivotY(y);
        zRot.setPivotY(y);

        xRot.setPivotZ(z);
        yRot.setPivotZ(z);
        zRot.setPivotZ(z);
    }

    //Basic Getters
    public Translate getTranslate() {
        return translate;
    }

    public Rotate getxRot() {
        return xRot;
    }

    public Rotate getyRot() {
        return yRot;
    }

    public Rotate getzRot() {
        return zRot;
    }
}
