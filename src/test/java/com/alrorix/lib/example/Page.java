package com.alrorix.lib.example;

import com.alrorix.lib.util.AbstractShiftElement;

import javafx.scene.Parent;

/**
 * Controller of each example page; ShiftPane.ShiftInjector sets its content to the page's root.
 */
public class Page extends AbstractShiftElement<Parent> {
}
