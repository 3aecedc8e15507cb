package com.android.launcher3;

import android.content.Context;
import android.os.Handler;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a bundled font resource. The callback runs on the handler's thread, or on the main thread
 * when the handler is null.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static void load(Context context, int fontId, ResourcesCompat.FontCallback callback, Handler handler) {
        ResourcesCompat.getFont(context, fontId, callback, handler);
    }

    public static void loadFont(Context context, int fontId, ResourcesCompat.FontCallback callback, Handler handler) {
        load(context, fontId, callback, handler);
    }
}
