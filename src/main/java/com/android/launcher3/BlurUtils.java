package com.android.launcher3;

import android.graphics.Bitmap;

/**
 * Blurs bitmaps for the scrim.
 */
public final class BlurUtils {

    private BlurUtils() {
    }

    // Blurs by scaling the image down by the strength and back up with filtering.
    public static Bitmap blur(Bitmap source, int strength) {
        float scale = 1f / (1f + Math.max(0, strength) / 5f);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
