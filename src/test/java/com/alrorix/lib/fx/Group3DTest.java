/*
 * Tests that Group3D rotates points about its pivot and then moves the result by its translate,
 * using localToParent to map points into the parent.
 */
package com.alrorix.lib.fx;

import javafx.geometry.Point3D;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class Group3DTest {
    @Test
    void rotationsTurnAboutThePivotAndTheTranslateMovesTheResult() {
        Group3D group = new Group3D();
        group.setPivot(1, 1, 1);
        // Rotating 90 degrees about z around the pivot (1, 1, 1) turns the offset (1, 0, 0) into
        // (0, 1, 0), so the point lands at (1, 2, 1).
        group.getzRot().setAngle(90);
        Point3D turned = group.localToParent(new Point3D(2, 1, 1));
        assertEquals(new Point3D(1, 2, 1), round(turned));

        group.getzRot().setAngle(0);
        group.getyRot().setAngle(90);
        group.getxRot().setAngle(90);
        // The translate of 10 along x then moves the rotated point (1, 2, 1) to (11, 2, 1).
        group.getTranslate().setX(10);
        // Y turns (2, 1, 1) about the pivot to (1, 1, 0); X then turns that to (1, 2, 1).
        assertEquals(new Point3D(11, 2, 1), round(group.localToParent(new Point3D(2, 1, 1))));
    }

    /**
     * Rounding removes the small floating-point errors from the sine and cosine of 90 degrees, so
     * the points can be compared exactly.
     */
    private static Point3D round(Point3D p) {
        return new Point3D(Math.round(p.getX()), Math.round(p.getY()), Math.round(p.getZ()));
    }
}
