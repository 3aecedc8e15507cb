package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the drawer scrim: it follows the drawer's progress (1 closed, 0 open), the window
 * insets, the wallpaper colours and the preferences, and hands each to the method its subclass
 * overrides.
 */
public abstract class ScrimView extends FrameLayout implements Insettable,
        WallpaperColorInfo.OnChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final BaseLauncherActivity launcher;
    public float progress = 1f;
    // Scrim colour with the drawer open
    public int scrimColor;
    // The most alpha the scrim reaches
    public int maxScrimAlpha;
    // Colour drawn over the whole view when the scrim is flat
    public int flatColor;
    // Whether the scrim is flat, with the dock at a side, rather than a shelf
    public boolean drawingFlatColor;

    public ScrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = HostActivity.from(context);
        drawingFlatColor = launcher.getDeviceProfile().isVerticalBarLayout();
        setWillNotDraw(false);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            updateColors();
            invalidate();
        }
    }

    // Progress or colours changed: the derived values follow.
    public void updateColors() {
        flatColor = scrimColor;
    }

    // Reads the scrim colour and its alpha.
    public abstract void loadScrimColor();

    // Takes the window insets.
    public abstract void applyInsets(Rect insets);

    // Draws the scrim.
    public abstract void drawScrim(Canvas canvas);

    // Draws what lies over the scrim's background; this scrim has nothing there.
    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void setInsets(Rect insets) {
        applyInsets(insets);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawScrim(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateColors();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        WallpaperColorInfo.getInstance(getContext()).listeners.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        WallpaperColorInfo.getInstance(getContext()).listeners.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onExtractedColorsChanged(WallpaperColorInfo info) {
        loadScrimColor();
        updateColors();
        invalidate();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        updateColors();
        invalidate();
    }
}
