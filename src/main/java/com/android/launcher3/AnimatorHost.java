package com.android.launcher3;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views taking part in a running animation.
 */
public class AnimatorHost {
    public final List<View> views = new ArrayList<>();
}
