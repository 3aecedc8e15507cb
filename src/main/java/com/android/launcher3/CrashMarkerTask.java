/*
 * Decides whether a crash should be surfaced. It returns true when a crash marker file exists,
 * deleting that file so a later call does not count it again, or when a pending report exists and
 * passes validation.
 */
package com.android.launcher3;

import java.util.concurrent.Callable;

/**
 * Checks for a previous crash marker or a valid pending crash report.
 */
public class CrashMarkerTask implements Callable {
    public final CrashHost host;

    public CrashMarkerTask(CrashHost h) {
        host = h;
    }

    @Override
    public Object call() {
        CrashReporter reporter = host.crashReporter;
        if (reporter.crashMarker.getMarkerFile().exists()) {
            Logger.instance.info("Found previous crash marker.");
            reporter.crashMarker.getMarkerFile().delete();
            return true;
        }

        String report = reporter.readPendingReport();
        // A null report short-circuits, so the validator never receives null.
        boolean shouldShowCrashDialog = report != null && reporter.reportValidator.isValid(report);
        if (shouldShowCrashDialog) {
            return true;
        }

        return false;
    }
}
