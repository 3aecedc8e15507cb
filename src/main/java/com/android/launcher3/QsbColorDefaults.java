package com.android.launcher3;

import android.content.Context;

/**
 * The search bar's style and its default colour, used when no custom colour is set.
 */
public final class QsbColorDefaults {

    /** In the order of the qsb_background_hotseat_* colours. */
    public enum Style {
        DEFAULT,
        DARK,
        BLACK,
        TRANSPARENT
    }

    private QsbColorDefaults() {
    }

    /** The style stored under "qsb_new_style" (its lower-case name); DEFAULT when unset or unknown. */
    public static Style getStyle(Context context) {
        String value = FeatureFlags.getPrefs(context).getString("qsb_new_style", "default");
        for (Style style : Style.values()) {
            if (style.name().equalsIgnoreCase(value)) return style;
        }
        return Style.DEFAULT;
    }

    /** A coloured bar without a custom colour takes the theme's accent colour. */
    public static int getDefaultColor(Context context) {
        return ThemeUtils.getAttrColor(context, android.R.attr.colorAccent);
    }
}
