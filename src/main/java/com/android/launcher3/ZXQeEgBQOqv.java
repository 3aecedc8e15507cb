package com.android.launcher3;

import kotlin.text.StringsKt;

/** String helpers (twin of kotlin.text.StringsKt). */
public final class ZXQeEgBQOqv {
    private ZXQeEgBQOqv() {
    }

    /** endsWith with defaults: bit 2 of mask leaves ignoreCase at false. */
    public static boolean c9V5A59DsMoUw(String text, String suffix, boolean ignoreCase, int mask) {
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }
}
