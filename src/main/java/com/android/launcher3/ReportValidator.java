package com.android.launcher3;

/**
 * Tells whether a pending crash report holds anything to send.
 */
public class ReportValidator {
    public boolean isValid(String report) {
        return !report.trim().isEmpty();
    }
}
