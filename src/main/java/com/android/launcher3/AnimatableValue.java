package com.android.launcher3;

import java.util.List;

/**
 * A value described by keyframes, from which an animation is made.
 */
public interface AnimatableValue<K, A> {
    Animation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
