/*
 * Draws a white anti-aliased triangle that fills the view, with its apex at the top middle and its
 * base along the bottom edge. Callers can fade it and flip it. Flipping rotates the whole view by
 * 180 degrees, so onDraw always traces the same upward shape whichever way the arrow points.
 */
package com.android.launcher3.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/** The small triangle that points from a popup to its icon. */
public class PopupArrowView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This path is reused on every draw, so onDraw must reset it before tracing.
     */
    private final Path path = new Path();

    public PopupArrowView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    /**
     * Alpha 1 shows the arrow and 0 hides it. With animate the change runs through the view's
     * property animator; otherwise it is applied at once.
     */
    public void fadeArrow(boolean visible, boolean animate) {
        float alpha = visible ? 1f : 0f;
        if (animate) animate().alpha(alpha).start();
        else setAlpha(alpha);
    }

    /** Points the arrow up (towards an icon above the popup) or down. */
    public void setArrowState(boolean pointingDown, boolean animate) {
        float rotation = pointingDown ? 180f : 0f;
        if (animate) animate().rotation(rotation).start();
        else setRotation(rotation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without the reset, each draw would add another triangle onto the previous contour.
        path.reset();
        path.moveTo(getWidth() / 2f, 0);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
