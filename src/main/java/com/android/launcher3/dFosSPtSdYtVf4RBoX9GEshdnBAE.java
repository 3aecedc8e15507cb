package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The drawer's blurred-wallpaper background: a rounded rectangle filled through the paint's
 * shader.
 */
public class dFosSPtSdYtVf4RBoX9GEshdnBAE extends Drawable {

    // Corner radii
    public static final class UWIhcIgYKgToCbv2wjNANismqg {
        // Top left
        public final float CzS5xaMc1PbijRiF97;
        // Top right
        public final float E26g7Iy4RqJDJcbXSD04teL;
        // Bottom right
        public final float XYLWEt7f1jkjAp;
        // Bottom left
        public final float c9V5A59DsMoUw;

        public UWIhcIgYKgToCbv2wjNANismqg(float top, float bottom) {
            CzS5xaMc1PbijRiF97 = top;
            E26g7Iy4RqJDJcbXSD04teL = top;
            XYLWEt7f1jkjAp = bottom;
            c9V5A59DsMoUw = bottom;
        }
    }

    // The corners
    public UWIhcIgYKgToCbv2wjNANismqg cesmiUhqI87yYXW;
    // Radii as Path takes them
    public final float[] Pf4EOj65Oj = new float[8];
    // The blurred image the shader draws
    public Bitmap c9V5A59DsMoUw;
    // The paint
    public final Paint E26g7Iy4RqJDJcbXSD04teL = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF outline = new RectF();
    public final Path path = new Path();

    // Rebuilds the outline from the bounds and radii.
    public void E26g7Iy4RqJDJcbXSD04teL(boolean invalidate) {
        path.reset();
        path.addRoundRect(outline, Pf4EOj65Oj, Path.Direction.CW);
        if (invalidate) {
            invalidateSelf();
        }
    }

    // Sets the bounds to fractional pixels.
    public void CzS5xaMc1PbijRiF97(float left, float top, float right, float bottom) {
        setBounds((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
        outline.set(left, top, right, bottom);
        E26g7Iy4RqJDJcbXSD04teL(false);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        outline.set(bounds);
        E26g7Iy4RqJDJcbXSD04teL(false);
    }

    @Override
    public void draw(Canvas canvas) {
        if (c9V5A59DsMoUw != null) {
            canvas.drawPath(path, E26g7Iy4RqJDJcbXSD04teL);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        E26g7Iy4RqJDJcbXSD04teL.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        E26g7Iy4RqJDJcbXSD04teL.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
