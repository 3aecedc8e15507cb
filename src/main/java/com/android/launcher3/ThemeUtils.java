/*
 * Reads one colour or boolean theme attribute through a one-element TypedArray, which is recycled
 * before the method returns.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.TypedArray;

/** Reads single attributes from a context's theme. */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static int getAttrColor(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        // Falls back to 0 when the theme leaves the attribute unset.
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    public static boolean getAttrBoolean(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        // False when the theme leaves it unset.
        boolean value = ta.getBoolean(0, false);
        ta.recycle();
        return value;
    }
}
