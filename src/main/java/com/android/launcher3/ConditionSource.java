/*
 * Declares a source that reports two boolean conditions: availability and enablement.
 */
package com.android.launcher3;

public interface ConditionSource {
    boolean isAvailable();

    boolean isEnabled();
}
