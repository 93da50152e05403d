/*
 * Holds one value of type T plus four neighbour links (up, down, left, right), so that elements
 * can be wired into a grid that ShiftArray moves through. A null link means there is no neighbour
 * on that side. Each setter stores only its own link and does not set the reverse one;
 * ShiftArray.bindVertical and bindHorizontal set both sides.
 */
package com.alrorix.lib.util;

public class AbstractShiftElement<T> implements ShiftElement<T> {
    private ShiftElement<T> up;
    private ShiftElement<T> down;
    private ShiftElement<T> left;
    private ShiftElement<T> right;
    private T content;

    @Override
    public ShiftElement<T> getUp() {
        return up;
    }

    @Override
    public void setUp(ShiftElement<T> up) {
        this.up = up;
    }

    @Override
    public ShiftElement<T> getDown() {
        return down;
    }

    @Override
    public void setDown(ShiftElement<T> down) {
        this.down = down;
    }

    @Override
    public ShiftElement<T> getLeft() {
        return left;
    }

    @Override
    public void setLeft(ShiftElement<T> left) {
        this.left = left;
    }

    @Override
    public ShiftElement<T> getRight() {
        return right;
    }

    @Override
    public void setRight(ShiftElement<T> right) {
        this.right = right;
    }

    @Override
    public T getContent() {
        return content;
    }

    @Override
    public void setContent(T content) {
        this.content = content;
    }
}
