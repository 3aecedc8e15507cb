package com.android.launcher3;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Reads the system wallpaper for the scrim's blurs.
 */
public final class WallpaperUtils {

    private WallpaperUtils() {
    }

    // Whether the wallpaper is a live one, with no still image to blur
    public static boolean isLiveWallpaper(Context context) {
        return WallpaperManager.getInstance(context).getWallpaperInfo() != null;
    }

    // The wallpaper image, or null when it can't be read
    public static Bitmap getWallpaperBitmap(Context context) {
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        } catch (SecurityException e) {
            return null;
        }
    }
}
