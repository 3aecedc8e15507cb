package com.android.launcher3;

/**
 * Describes a holder of a view.
 */
public interface HolderSpec {
}
