package com.android.launcher3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.Surface;
import android.view.WindowManager;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * The sizes the launcher lays out by on this display: the dock's size and where it sits.
 */
public class BaseDeviceProfile {
    // Dock (hotseat) size across the screen edge it sits on, in px
    public final int hotseatBarSizePx;
    public final Rect hotseatPadding = new Rect();
    // Workspace padding: the side the dock takes
    public final Rect workspacePadding = new Rect();
    public final boolean verticalBar;
    public final boolean seascape;

    public BaseDeviceProfile(Context context) {
        Configuration config = context.getResources().getConfiguration();
        verticalBar = isVerticalBar(config);
        WindowManager wm = context.getSystemService(WindowManager.class);
        seascape = verticalBar && wm.getDefaultDisplay().getRotation() == Surface.ROTATION_270;
        // The dock height preference is a percentage of the standard dock size.
        hotseatBarSizePx = Math.round(context.getResources().getDimension(R.dimen.hotseat_size)
                * App.getPrefs().getDockHeight() / 100f);
        if (!verticalBar) {
            workspacePadding.bottom = hotseatBarSizePx;
        } else if (seascape) {
            workspacePadding.left = hotseatBarSizePx;
        } else {
            workspacePadding.right = hotseatBarSizePx;
        }
    }

    // A phone in landscape puts the dock at a side of the screen.
    public static boolean isVerticalBar(Configuration config) {
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE
                && config.smallestScreenWidthDp < 600;
    }

    // Whether the dock is a vertical bar at a side
    public boolean isVerticalBarLayout() {
        return verticalBar;
    }

    // Whether the side dock is on the left (display turned the other way)
    public boolean isSeascape() {
        return seascape;
    }
}
