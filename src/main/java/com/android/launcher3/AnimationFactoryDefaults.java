package com.android.launcher3;

import com.android.quickstep.ActivityControlHelper;

public final class AnimationFactoryDefaults {
    public static void $default$onTransitionCancelled(ActivityControlHelper.AnimationFactory animationFactory) {
    }

    public static void $default$onRemoteAnimationReceived(ActivityControlHelper.AnimationFactory animationFactory, RemoteAnimationTargets remoteTargets) {
    }
}
