/*
 * Holds two shared static key groups: one single key and four size keys.
 */
package com.android.launcher3;

public class ResponsiveKeys {
    public static Keys.Key primaryKey = Keys.Key.of("a");
    public static Keys.Key sizeKeys = Keys.Key.of("fc", "sc", "sw", "t");
}
