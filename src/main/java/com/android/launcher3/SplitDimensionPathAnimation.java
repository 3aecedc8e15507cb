/*
 * A point animation whose x and y are two float animations.
 */
package com.android.launcher3;

import android.graphics.PointF;

/**
 * Animates a point whose x and y follow their own animations.
 */
public class SplitDimensionPathAnimation extends Animation<PointF, PointF> {
    public final Animation<Float, Float> xAnimation;
    public final Animation<Float, Float> yAnimation;

    public SplitDimensionPathAnimation(Animation<Float, Float> xAnimation,
            Animation<Float, Float> yAnimation) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public void setProgress(float progress) {
        // The base class is updated first, then both axes take the same progress, so x and y stay
        // at the same point of their paths.
        super.setProgress(progress);
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
    }

    @Override
    public PointF getValue() {
        // A new PointF is built on each call; for example, x at 10 and y at 20 give (10, 20).
        return new PointF(xAnimation.getValue(), yAnimation.getValue());
    }
}
