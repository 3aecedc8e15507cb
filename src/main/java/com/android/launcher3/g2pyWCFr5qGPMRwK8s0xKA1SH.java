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
public final class g2pyWCFr5qGPMRwK8s0xKA1SH {
    // Source rows
    public final Rect CzS5xaMc1PbijRiF97 = new Rect();
    // Target rows
    public final RectF E26g7Iy4RqJDJcbXSD04teL = new RectF();
    // The paint
    public final Paint c9V5A59DsMoUw = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    // Draws the whole bitmap with its top at top.
    public void CzS5xaMc1PbijRiF97(Bitmap bitmap, Canvas canvas, float left, float top, float right) {
        CzS5xaMc1PbijRiF97.top = 0;
        CzS5xaMc1PbijRiF97.bottom = bitmap.getHeight();
        E26g7Iy4RqJDJcbXSD04teL.top = top;
        E26g7Iy4RqJDJcbXSD04teL.bottom = top + bitmap.getHeight();
        E26g7Iy4RqJDJcbXSD04teL(bitmap, canvas, left, right);
    }

    // Draws the source rows into the target rows from left to right.
    public void E26g7Iy4RqJDJcbXSD04teL(Bitmap bitmap, Canvas canvas, float left, float right) {
        int width = bitmap.getWidth();
        int half = width / 2;
        drawSlice(bitmap, canvas, 0, half, left, left + half);
        drawSlice(bitmap, canvas, half, half + 1, left + half, right - half);
        drawSlice(bitmap, canvas, width - half, width, right - half, right);
    }

    private void drawSlice(Bitmap bitmap, Canvas canvas, int srcLeft, int srcRight, float left, float right) {
        CzS5xaMc1PbijRiF97.left = srcLeft;
        CzS5xaMc1PbijRiF97.right = srcRight;
        E26g7Iy4RqJDJcbXSD04teL.left = left;
        E26g7Iy4RqJDJcbXSD04teL.right = right;
        canvas.drawBitmap(bitmap, CzS5xaMc1PbijRiF97, E26g7Iy4RqJDJcbXSD04teL, c9V5A59DsMoUw);
    }
}
