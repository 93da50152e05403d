/*
 * Declares a public class with no fields and no methods.
 */
package com.alrorix.lib.writablereflect;

public class WritableField {
}
