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
public abstract class Vdd9VEDIxDZIrkfhbZ5f9 extends FrameLayout implements Insettable,
        WallpaperColorInfo.OnChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    // The launcher
    public final MvS0Cbc9hY9nc2w0KoGQJVzr50Ad PESRL1gORrE;
    // Drawer progress
    public float px12PumzYtRrpgN8flvYsfoMdNG5x = 1f;
    // Scrim colour with the drawer open
    public int MrmjbqNsNGK0MtHp8qz1pJ75;
    // The most alpha the scrim reaches
    public int kGiZFjxNdoeRSPw;
    // Colour drawn over the whole view when the scrim is flat
    public int Ym6E2KSJw7;
    // Whether the scrim is flat, with the dock at a side, rather than a shelf
    public boolean HYTLa52TtkkqiTOMPnyxLjZu;

    public Vdd9VEDIxDZIrkfhbZ5f9(Context context, AttributeSet attrs) {
        super(context, attrs);
        PESRL1gORrE = HostActivity.from(context);
        HYTLa52TtkkqiTOMPnyxLjZu = PESRL1gORrE.getDeviceProfile().B4L3jHava8sn5Dfyd7QGe01t();
        setWillNotDraw(false);
    }

    public void setProgress(float progress) {
        if (px12PumzYtRrpgN8flvYsfoMdNG5x != progress) {
            px12PumzYtRrpgN8flvYsfoMdNG5x = progress;
            B4L3jHava8sn5Dfyd7QGe01t();
            invalidate();
        }
    }

    // Progress or colours changed: the derived values follow.
    public void B4L3jHava8sn5Dfyd7QGe01t() {
        Ym6E2KSJw7 = MrmjbqNsNGK0MtHp8qz1pJ75;
    }

    // Reads the scrim colour and its alpha.
    public abstract void VV7zNHG85Zb3FPrvNHfIjUvbuqCNt();

    // Takes the window insets.
    public abstract void PESRL1gORrE(Rect insets);

    // Draws the scrim.
    public abstract void Pf4EOj65Oj(Canvas canvas);

    // Draws what lies over the scrim's background; this scrim has nothing there.
    public void XYLWEt7f1jkjAp(Canvas canvas) {
    }

    @Override
    public void setInsets(Rect insets) {
        PESRL1gORrE(insets);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Pf4EOj65Oj(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        B4L3jHava8sn5Dfyd7QGe01t();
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
        VV7zNHG85Zb3FPrvNHfIjUvbuqCNt();
        B4L3jHava8sn5Dfyd7QGe01t();
        invalidate();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        B4L3jHava8sn5Dfyd7QGe01t();
        invalidate();
    }
}
