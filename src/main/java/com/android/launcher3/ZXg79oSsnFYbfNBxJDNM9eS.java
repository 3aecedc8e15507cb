package com.android.launcher3;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Reads the system wallpaper for the scrim's blurs.
 */
public final class ZXg79oSsnFYbfNBxJDNM9eS {

    private ZXg79oSsnFYbfNBxJDNM9eS() {
    }

    // Whether the wallpaper is a live one, with no still image to blur
    public static boolean c9V5A59DsMoUw(Context context) {
        return WallpaperManager.getInstance(context).getWallpaperInfo() != null;
    }

    // The wallpaper image, or null when it can't be read
    public static Bitmap E26g7Iy4RqJDJcbXSD04teL(Context context) {
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        } catch (SecurityException e) {
            return null;
        }
    }
}
