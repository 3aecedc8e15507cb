package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import projekt.launcher.R;

/**
 * A search bar of the launcher: a rounded bar in the QSB colour with the G and mic icons, sized
 * to the icon columns, with a shadow it can draw behind itself.
 */
public abstract class AbstractQsbLayout extends FrameLayout implements View.OnClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    // The launcher activity the bar lives in, or null outside it.
    public final Launcher launcher;
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final GradientDrawable qsbBackground = new GradientDrawable();
    public ImageView micView;
    // Space around the bar in the last shadow bitmap
    public float shadowInset;

    public AbstractQsbLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HostActivity host = HostActivity.from(context);
        launcher = host instanceof Launcher ? (Launcher) host : null;
        setBackground(qsbBackground);
    }

    public abstract int computeWidth(int width);

    public abstract int getColumnCount();

    public abstract void applyPreferences();

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (micView == null) {
            micView = findViewById(R.id.mic_icon);
            if (micView != null) {
                micView.setOnClickListener(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (launcher != null && launcher.getDeviceProfile() != null) {
            // The bar spans whole icon columns.
            int columns = Math.max(1, getColumnCount());
            int width = computeWidth(MeasureSpec.getSize(widthMeasureSpec)) / columns * columns;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        qsbBackground.setCornerRadius(h / 2f);
    }

    public void applyQsbColor(int color) {
        qsbBackground.setColor(color);
    }

    // The bar's outline with its blurred shadow, the key shadow moved down by the offset.
    public Bitmap createShadowBitmap(float blurRadius, float keyShadowOffset, int color) {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        int inset = Math.round(blurRadius);
        Bitmap bitmap = Bitmap.createBitmap(width + 2 * inset,
                height + 2 * inset + Math.round(keyShadowOffset), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setShadowLayer(Math.max(1, blurRadius), 0, keyShadowOffset, 0x42000000);
        new Canvas(bitmap).drawRoundRect(inset, inset, inset + width, inset + height,
                height / 2f, height / 2f, paint);
        shadowInset = inset;
        return bitmap;
    }

    public void drawShadow(Bitmap bitmap, Canvas canvas) {
        canvas.drawBitmap(bitmap, -shadowInset, -shadowInset, shadowPaint);
    }

    // The mic icon, or null when nothing on the device answers voice search.
    public Drawable getMicDrawable() {
        if (getContext().getPackageManager().resolveActivity(MicClickHandler.voiceSearchIntent(), 0) == null) {
            return null;
        }
        return getContext().getDrawable(R.drawable.ic_mic);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }
}
