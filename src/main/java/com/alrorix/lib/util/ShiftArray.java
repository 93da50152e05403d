/*
 * Keeps a cursor on one ShiftElement and moves it to a neighbour in a given direction. Setting the
 * cursor, moving it and reading it all go through an observable property, so listeners see each
 * step.
 */
package com.alrorix.lib.util;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

public class ShiftArray<T> {
    /**
     * The cursor starts as null, so setCurrent must be called before move, which dereferences it.
     */
    private ObjectProperty<ShiftElement<T>> current = new SimpleObjectProperty<>(null);

    public void move(Direction direction) {
        final ShiftElement<T> toChange;
        switch (direction) {
            case UP:
                toChange = current.getValue().getUp();
                break;
            case DOWN:
                toChange = current.getValue().getDown();
                break;
            case LEFT:
                toChange = current.getValue().getLeft();
                break;
            case RIGHT:
                toChange = current.getValue().getRight();
                break;
            default:
                throw new IllegalStateException("Invalid direction.");
        }
        // If the cursor is on a left edge (getLeft() returns null), move(LEFT) leaves it where it
        // is instead of clearing it.
        if (toChange != null) {
            current.setValue(toChange);
        }
    }

    public ShiftElement getCurrent() {
        return current.get();
    }

    public void setCurrent(ShiftElement<T> current) {
        this.current.set(current);
    }

    /**
     * Listeners attached here are told whenever move or setCurrent changes the element.
     */
    public ObjectProperty<ShiftElement<T>> currentProperty() {
        return current;
    }

    public enum Direction {
        UP, DOWN, LEFT, RIGHT
    }

    /**
     * Sets both links so that moving DOWN from up and then UP returns to the same element;
     * bindHorizontal does the same for LEFT and RIGHT.
     */
    public static <T> void bindVertical(ShiftElement<T> up, ShiftElement<T> down) {
        down.setUp(up);
        up.setDown(down);
    }

    public static <T> void bindHorizontal(ShiftElement<T> left, ShiftElement<T> right) {
        left.setRight(right);
        right.setLeft(left);
    }
}
