package com.android.launcher3;

import android.util.Log;

/**
 * Writes the background helpers' messages to the system log.
 */
public class Logger {
    public static final Logger instance = new Logger();
    private static final String TAG = "Launcher";

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void warn(String message, Object value) {
        Log.w(TAG, message + ": " + value);
    }
}
