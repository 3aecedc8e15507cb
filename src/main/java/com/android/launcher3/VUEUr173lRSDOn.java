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
public class VUEUr173lRSDOn {
    // Dock (hotseat) size across the screen edge it sits on, in px
    public final int YPVUuUEAUDqIp0NLEqJQ;
    // Hotseat padding
    public final Rect zxJzJAQgxJWY76lojvqTxhdJuGV8 = new Rect();
    // Workspace padding: the side the dock takes
    public final Rect U2R64DKBtk7WNd7HLGX3HDZU33ZjE = new Rect();
    public final boolean verticalBar;
    public final boolean seascape;

    public VUEUr173lRSDOn(Context context) {
        Configuration config = context.getResources().getConfiguration();
        verticalBar = isVerticalBar(config);
        WindowManager wm = context.getSystemService(WindowManager.class);
        seascape = verticalBar && wm.getDefaultDisplay().getRotation() == Surface.ROTATION_270;
        // The dock height preference is a percentage of the standard dock size.
        YPVUuUEAUDqIp0NLEqJQ = Math.round(context.getResources().getDimension(R.dimen.hotseat_size)
                * App.getPrefs().getDockHeight() / 100f);
        if (!verticalBar) {
            U2R64DKBtk7WNd7HLGX3HDZU33ZjE.bottom = YPVUuUEAUDqIp0NLEqJQ;
        } else if (seascape) {
            U2R64DKBtk7WNd7HLGX3HDZU33ZjE.left = YPVUuUEAUDqIp0NLEqJQ;
        } else {
            U2R64DKBtk7WNd7HLGX3HDZU33ZjE.right = YPVUuUEAUDqIp0NLEqJQ;
        }
    }

    // A phone in landscape puts the dock at a side of the screen.
    public static boolean isVerticalBar(Configuration config) {
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE
                && config.smallestScreenWidthDp < 600;
    }

    // Whether the dock is a vertical bar at a side
    public boolean B4L3jHava8sn5Dfyd7QGe01t() {
        return verticalBar;
    }

    // Whether the side dock is on the left (display turned the other way)
    public boolean PESRL1gORrE() {
        return seascape;
    }
}
