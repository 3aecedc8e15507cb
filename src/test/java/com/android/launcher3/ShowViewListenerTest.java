/*
 * Checks that the listener shows its owner's view when the animation starts, and marks the owner
 * as shown at the end only if the animation was not cancelled first.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowViewListenerTest {

    @Test
    public void showsTheViewAndFinishesOnlyWhenNotCancelled() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setVisibility(View.GONE);
        ViewOwner owner = new ViewOwner(view);
        ShowViewListener listener = new ShowViewListener(owner);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        // The view starts GONE, so VISIBLE afterwards proves that the start callback set it.
        listener.onAnimationStart(animator);
        assertEquals(View.VISIBLE, view.getVisibility());
        listener.onAnimationCancel(animator);
        listener.onAnimationEnd(animator);
        // A cancel before the end keeps the end callback from marking the owner.
        assertFalse(owner.shown);

        // A fresh listener has seen no cancel, so its end callback marks the same owner as shown.
        ShowViewListener next = new ShowViewListener(owner);
        next.onAnimationEnd(animator);
        assertTrue(owner.shown);
    }
}
