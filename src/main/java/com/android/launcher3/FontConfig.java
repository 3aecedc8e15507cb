package com.android.launcher3;

/**
 * The smartspace loader's names for ValueStore's checked values.
 */
public final class FontConfig {
    public static final Object fontName = ValueStore.reference;
    public static final String fontWeight = ValueStore.numberText;

    private FontConfig() {
    }
}
