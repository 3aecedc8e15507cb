package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws a shadow bitmap stretched across a width: its two halves at the ends and its middle
 * column stretched between them.
 */
public final class ShadowHelper {
    // Source rows
    public final Rect src = new Rect();
    // Target rows
    public final RectF dst = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    // Draws the whole bitmap with its top at top.
    public void draw(Bitmap bitmap, Canvas canvas, float left, float top, float right) {
        src.top = 0;
        src.bottom = bitmap.getHeight();
        dst.top = top;
        dst.bottom = top + bitmap.getHeight();
        drawRows(bitmap, canvas, left, right);
    }

    // Draws the source rows into the target rows from left to right.
    public void drawRows(Bitmap bitmap, Canvas canvas, float left, float right) {
        int width = bitmap.getWidth();
        int half = width / 2;
        drawSlice(bitmap, canvas, 0, half, left, left + half);
        drawSlice(bitmap, canvas, half, half + 1, left + half, right - half);
        drawSlice(bitmap, canvas, width - half, width, right - half, right);
    }

    private void drawSlice(Bitmap bitmap, Canvas canvas, int srcLeft, int srcRight, float left, float right) {
        src.left = srcLeft;
        src.right = srcRight;
        dst.left = left;
        dst.right = right;
        canvas.drawBitmap(bitmap, src, dst, paint);
    }
}
