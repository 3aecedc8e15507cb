/*
 * Draws a rounded-rectangle path filled by its paint, and draws nothing while no bitmap is set.
 * The path is rebuilt from the outline and the eight radii whenever the bounds change, through
 * setBounds or through setExactBounds. setExactBounds keeps the fractional edges in the outline
 * while the integer bounds round outward. Alpha and the color filter go to the paint, and the
 * drawable always reports itself as translucent.
 */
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
public class BlurDrawable extends Drawable {

    // Corner radii
    public static final class Corners {
        public final float topLeft;
        public final float topRight;
        public final float bottomRight;
        public final float bottomLeft;

        /**
         * The two top corners share one radius and the two bottom corners share another.
         */
        public Corners(float top, float bottom) {
            topLeft = top;
            topRight = top;
            bottomRight = bottom;
            bottomLeft = bottom;
        }
    }

    public Corners corners;
    // Radii as Path takes them
    public final float[] radii = new float[8];
    // The blurred image the shader draws
    public Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF outline = new RectF();
    public final Path path = new Path();

    // Rebuilds the outline from the bounds and radii.
    public void updatePath(boolean invalidate) {
        // Resetting first makes the new outline replace the old one rather than add a second
        // contour.
        path.reset();
        path.addRoundRect(outline, radii, Path.Direction.CW);
        if (invalidate) {
            invalidateSelf();
        }
    }

    // Sets the bounds to fractional pixels.
    public void setExactBounds(float left, float top, float right, float bottom) {
        // Left and top truncate while right and bottom round up, so (1.5, 2.5, 10.2, 20.7) gives
        // integer bounds (1, 2, 11, 21) that cover the whole shape. The outline is set after
        // setBounds because onBoundsChange overwrites it with those integers.
        setBounds((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
        outline.set(left, top, right, bottom);
        updatePath(false);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        outline.set(bounds);
        updatePath(false);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            // Fills the path with the paint, so the corners outside the rounded shape stay
            // transparent.
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Unlike setAlpha this does not invalidate, so the new filter shows at the next redraw.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
