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
public abstract class uqLcGGF9zrTqE extends Vdd9VEDIxDZIrkfhbZ5f9 {
    // Shelf colour
    public int YPVUuUEAUDqIp0NLEqJQ;
    // Colour over the screen above the shelf
    public int yu0ABbmlOGwCq8GmvibG;
    // Shelf outline
    public final Path XcSliPPkCWuzG3KFrvV = new Path();
    // The screen outside the shelf
    public final Path V5K7u7P6hnZrTol0Bt69qx = new Path();
    public final Paint SPSRLLSyuejIED = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Corner radius of the shelf
    public final float H0Uc4C9mOVCeXCnM5aZMQwFjHSlG;
    // Top of the shelf
    public float svzA3D3gfztDA;
    // Progress at which the fading parts reach their end alpha, and that alpha
    public final float okHqOOnn1fYJkoBOLm = 1f;
    public final float or1jBOtzEbyaRitFdgfrmoMq = 0f;
    // Whether the dock is shown
    public boolean i1aqIB40SQ;

    public uqLcGGF9zrTqE(Context context, AttributeSet attrs) {
        super(context, attrs);
        H0Uc4C9mOVCeXCnM5aZMQwFjHSlG = getResources().getDimension(R.dimen.shelf_surface_radius);
        i1aqIB40SQ = App.getPrefs().isDockEnabled();
    }

    @Override
    public void B4L3jHava8sn5Dfyd7QGe01t() {
        super.B4L3jHava8sn5Dfyd7QGe01t();
        float progress = px12PumzYtRrpgN8flvYsfoMdNG5x;
        svzA3D3gfztDA = progress * getHeight();
        YPVUuUEAUDqIp0NLEqJQ = ColorUtils.setAlphaComponent(MrmjbqNsNGK0MtHp8qz1pJ75, kGiZFjxNdoeRSPw);
        float dim = D5GCZhAUuYVHDjz7PSVA.dXv6LYN6YLQZA(progress, 0f, okHqOOnn1fYJkoBOLm,
                kGiZFjxNdoeRSPw, or1jBOtzEbyaRitFdgfrmoMq, cwGoHkNAYUQlW09Ag8JKc0JOgZ.E26g7Iy4RqJDJcbXSD04teL);
        yu0ABbmlOGwCq8GmvibG = ColorUtils.setAlphaComponent(MrmjbqNsNGK0MtHp8qz1pJ75,
                Math.max(0, Math.min(255, Math.round(dim))));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        i1aqIB40SQ = App.getPrefs().isDockEnabled();
        super.onSharedPreferenceChanged(prefs, key);
    }
}
