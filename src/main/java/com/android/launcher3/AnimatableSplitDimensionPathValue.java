/*
 * Builds a point animation from two separate float values, one per axis, by joining their
 * animations in a SplitDimensionPathAnimation.
 */
package com.android.launcher3;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xDimension;
    public final AnimatableFloatValue yDimension;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xDimension,
            AnimatableFloatValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public Animation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathAnimation(
                xDimension.createAnimation(), yDimension.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // No combined keyframe list is built because each axis holds its own, so callers must use
        // createAnimation instead.
        throw new UnsupportedOperationException(
                "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both axes are static, since one changing axis moves the point.
        return xDimension.isStatic() && yDimension.isStatic();
    }
}
