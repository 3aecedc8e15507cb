package com.android.launcher3;

/**
 * Holds the app's crash reporter.
 */
public class CrashHost {
    public final CrashReporter crashReporter;

    public CrashHost(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }
}
