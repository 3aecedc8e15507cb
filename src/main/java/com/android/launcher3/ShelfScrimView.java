package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * A drawer scrim drawn as a shelf with rounded top corners that rises with the drawer; the screen
 * above the shelf dims as it rises.
 */
public abstract class ShelfScrimView extends ScrimView {
    public int shelfColor;
    // Colour over the screen above the shelf
    public int remainingScreenColor;
    // Shelf outline
    public final Path shelfPath = new Path();
    // The screen outside the shelf
    public final Path remainingScreenPath = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float shelfRadius;
    public float shelfTop;
    // Progress at which the fading parts reach their end alpha, and that alpha
    public final float fadeEndProgress = 1f;
    public final float fadeEndAlpha = 0f;
    public boolean dockEnabled;

    public ShelfScrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shelfRadius = getResources().getDimension(R.dimen.shelf_surface_radius);
        dockEnabled = App.getPrefs().isDockEnabled();
    }

    @Override
    public void updateColors() {
        super.updateColors();
        shelfTop = progress * getHeight();
        shelfColor = ColorUtils.setAlphaComponent(scrimColor, maxScrimAlpha);
        float dim = ScrimUtils.mapRange(progress, 0f, fadeEndProgress,
                maxScrimAlpha, fadeEndAlpha, Interpolators.ACCEL);
        remainingScreenColor = ColorUtils.setAlphaComponent(scrimColor,
                Math.max(0, Math.min(255, Math.round(dim))));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        dockEnabled = App.getPrefs().isDockEnabled();
        super.onSharedPreferenceChanged(prefs, key);
    }
}
