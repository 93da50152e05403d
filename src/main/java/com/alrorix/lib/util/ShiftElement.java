/*
 * A node that holds one value and links to its four neighbours, which ShiftArray follows when
 * moving its cursor.
 */
package com.alrorix.lib.util;

public interface ShiftElement<T> {
    ShiftElement<T> getUp();

    void setUp(ShiftElement<T> up);

    ShiftElement<T> getDown();

    void setDown(ShiftElement<T> down);

    ShiftElement<T> getLeft();

    void setLeft(ShiftElement<T> left);

    ShiftElement<T> getRight();

    void setRight(ShiftElement<T> right);

    T getContent();

    void setContent(T content);
}
