package com.android.launcher3;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Small helpers for the launcher's preference file and the messages built around it.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    /** Logs "prefix + value + suffix" under the given tag. */
    public static void warnUnsupported(String prefix, Object value, String suffix, String tag) {
        Log.w(tag, prefix + value + suffix);
    }

    /** Drops one key; editorName names the editor in the null check, as the callers pass it. */
    public static void removePreference(SharedPreferences prefs, String editorName, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) throw new NullPointerException(editorName);
        editor.remove(key);
        editor.apply();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendTail(StringBuilder builder, Object tail, String end) {
        return builder.append(tail).append(end).toString();
    }
}
