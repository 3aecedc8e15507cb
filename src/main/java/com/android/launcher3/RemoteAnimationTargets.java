package com.android.launcher3;

/**
 * The app windows an app transition animates.
 */
public class RemoteAnimationTargets {
}
