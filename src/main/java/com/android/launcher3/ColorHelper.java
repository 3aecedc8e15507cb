/*
 * Wraps androidx ColorUtils: blend draws one colour over another, and withAlpha swaps a colour's
 * alpha (0 to 255) while keeping its RGB.
 */
package com.android.launcher3;

import androidx.core.graphics.ColorUtils;

/** Colour blending through androidx's ColorUtils. */
public final class ColorHelper {

    private ColorHelper() {
    }

    /** Draws foreground over background. */
    public static int blend(int background, int foreground) {
        // ColorUtils takes the foreground first, so the arguments are swapped here.
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
