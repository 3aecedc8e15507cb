/*
 * On every animation frame, builds a new ColorMatrixColorFilter from the drop target's current
 * colorMatrix, sets it on the target's drawable and invalidates the target so the new tint is
 * drawn.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrixColorFilter;

public final class ColorFilterUpdater implements ValueAnimator.AnimatorUpdateListener {public final ButtonDropTarget target;public ColorFilterUpdater(ButtonDropTarget buttonDropTarget) 
{
            target = buttonDropTarget;
}@Override
public final void onAnimationUpdate(ValueAnimator valueAnimator) 
{
            target.drawable.setColorFilter(new ColorMatrixColorFilter(target.colorMatrix));
            target.invalidate();
}}
