/*
 * Copies the wallpaper's main and secondary colours from the shared WallpaperColorInfo and
 * registers on it. On each change it recopies both colours and then tells its one listener,
 * passing itself, so the listener reads the updated fields.
 */
package com.android.launcher3;

import android.content.Context;

/**
 * The wallpaper's extracted colours for one listener, taken from WallpaperColorInfo.
 */
public class ColorExtractor implements WallpaperColorInfo.OnChangeListener {

    public interface ExtractedColorsListener {
        void onExtractedColorsChanged(ColorExtractor colorExtractor);
    }

    public final ExtractedColorsListener listener;
    public int mainColor;
    public int secondaryColor;

    public ColorExtractor(Context context, ExtractedColorsListener listener) {
        this.listener = listener;
        WallpaperColorInfo info = WallpaperColorInfo.getInstance(context);
        // Read now so the fields hold real colours before the first change arrives.
        mainColor = info.mainColor;
        secondaryColor = info.secondaryColor;
        info.listeners.add(this);
    }

    @Override
    public void onExtractedColorsChanged(WallpaperColorInfo info) {
        mainColor = info.mainColor;
        secondaryColor = info.secondaryColor;
        listener.onExtractedColorsChanged(this);
    }
}
