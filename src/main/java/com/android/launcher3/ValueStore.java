package com.android.launcher3;

/**
 * Values the font loaders check before they read a custom font file: a reference that must be set
 * and a number that must parse.
 */
public final class ValueStore {
    public static final Object reference = "sans-serif";
    public static final String numberText = "1";

    private ValueStore() {
    }
}
