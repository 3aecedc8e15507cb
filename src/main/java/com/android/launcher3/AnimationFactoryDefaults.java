/*
 * Supplies empty default handlers for an animation factory's transition-cancelled and
 * remote-animation-received events; both ignore their arguments.
 */
package com.android.launcher3;

import com.android.quickstep.ActivityControlHelper;

public final class AnimationFactoryDefaults {
    public static void onTransitionCancelled(ActivityControlHelper.AnimationFactory animationFactory) {
    }

    public static void onRemoteAnimationReceived(ActivityControlHelper.AnimationFactory animationFactory, RemoteAnimationTargets remoteTargets) {
    }
}
