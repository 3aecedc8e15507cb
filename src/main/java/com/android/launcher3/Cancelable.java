/*
 * Declares something that can be shut down and can report whether it is enabled.
 */
package com.android.launcher3;

public interface Cancelable {
    void shutdown();

    boolean isEnabled();
}
