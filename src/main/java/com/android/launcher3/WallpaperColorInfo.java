/*
 * A lazily created process-wide instance reads the system wallpaper's colours when it is created
 * and then gets colour changes on the main thread. Each change that touches the system wallpaper
 * updates both colours and notifies every registered listener.
 */
package com.android.launcher3;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the colours of the system wallpaper and tells its listeners when they change.
 */
public class WallpaperColorInfo implements WallpaperManager.OnColorsChangedListener {

    public interface OnChangeListener {
        void onExtractedColorsChanged(WallpaperColorInfo info);
    }

    private static WallpaperColorInfo instance;

    public final List<OnChangeListener> listeners = new ArrayList<>();
    public int mainColor;
    public int secondaryColor;

    private WallpaperColorInfo(Context context) {
        WallpaperManager wm = WallpaperManager.getInstance(context);
        update(wm.getWallpaperColors(WallpaperManager.FLAG_SYSTEM));
        wm.addOnColorsChangedListener(this, new Handler(Looper.getMainLooper()));
    }

    public static WallpaperColorInfo getInstance(Context context) {
        if (instance == null) {
            // Built from the application context rather than the caller's context.
            instance = new WallpaperColorInfo(context.getApplicationContext());
        }
        return instance;
    }

    private void update(WallpaperColors colors) {
        // With no colours, both values become 0; a missing secondary colour repeats the main one,
        // so secondaryColor is never left from an earlier wallpaper.
        mainColor = colors == null ? 0 : colors.getPrimaryColor().toArgb();
        secondaryColor = colors == null || colors.getSecondaryColor() == null
                ? mainColor : colors.getSecondaryColor().toArgb();
    }

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
        // Changes that carry only the lock-screen flag, without FLAG_SYSTEM, are ignored.
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            update(colors);
            // Iterates a copy, so a listener may remove itself while it is being notified.
            for (OnChangeListener listener : new ArrayList<>(listeners)) {
                listener.onExtractedColorsChanged(this);
            }
        }
    }
}
