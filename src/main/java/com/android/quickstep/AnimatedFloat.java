package com.android.quickstep;

/**
 * A float that an animation updates.
 */
public class AnimatedFloat {
    public float value;
}
