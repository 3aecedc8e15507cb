package com.android.launcher3;

/**
 * The value the font loaders compare with itself before they read a custom font file.
 */
public final class CheckValue {
    private CheckValue() {
    }

    public static int get() {
        return Integer.parseInt(ValueStore.numberText);
    }
}
