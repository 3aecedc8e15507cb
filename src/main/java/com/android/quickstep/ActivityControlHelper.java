/*
 * Declares an animation-factory callback type whose two default methods pass the factory itself to
 * shared default handlers. An implementer gets that behaviour unless it overrides them.
 */
package com.android.quickstep;

import com.android.launcher3.AnimationFactoryDefaults;
import com.android.launcher3.RemoteAnimationTargets;

/**
 * Controls the activity that an app transition animates.
 */
public interface ActivityControlHelper {
    interface AnimationFactory {
        default void onRemoteAnimationReceived(RemoteAnimationTargets targets) {
            AnimationFactoryDefaults.onRemoteAnimationReceived(this, targets);
        }

        default void onTransitionCancelled() {
            AnimationFactoryDefaults.onTransitionCancelled(this);
        }
    }
}
