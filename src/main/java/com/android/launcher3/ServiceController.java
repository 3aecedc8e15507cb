package com.android.launcher3;

/**
 * The service that hosts a {@link ServiceConnectionHelper}.
 */
public interface ServiceController {
    void stop();
}
