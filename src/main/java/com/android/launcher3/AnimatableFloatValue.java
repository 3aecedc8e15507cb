/*
 * Builds an animation from float keyframes that splits progress evenly among them and interpolates
 * linearly within the current one.
 */
package com.android.launcher3;

import java.util.List;

/**
 * A float animated through its keyframes, each taking an equal share of the progress.
 */
public class AnimatableFloatValue implements AnimatableValue<Float, Float> {
    public final List<Keyframe<Float>> keyframes;

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public Animation<Float, Float> createAnimation() {
        return new Animation<Float, Float>() {
            @Override
            public Float getValue() {
                int count = keyframes.size();
                // With 4 keyframes and progress 0.6, position is 2.4, so keyframe 2 is used at
                // fraction 0.4. Progress 1 gives position 4, which clamps to keyframe 3 at
                // fraction 1. The list must hold at least one keyframe.
                float position = progress * count;
                int index = Math.max(0, Math.min((int) position, count - 1));
                Keyframe<Float> keyframe = keyframes.get(index);
                float fraction = Math.max(0f, Math.min(position - index, 1f));
                return keyframe.startValue + (keyframe.endValue - keyframe.startValue) * fraction;
            }
        };
    }

    @Override
    public List<Keyframe<Float>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static only for a single keyframe whose start equals its end, because then the value
        // cannot change.
        return keyframes.size() == 1 && keyframes.get(0).startValue.equals(keyframes.get(0).endValue);
    }
}
