package com.android.launcher3;

import android.app.Activity;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import projekt.launcher.App;

/** Applies a loaded backup profile to the launcher's preferences. */
public final class BackupProfileLoader {

    private BackupProfileLoader() {
    }

    /**
     * Writes the reset defaults, then the profile's settings, then its grid sizes over them (each a
     * map of preference keys to values), and notes the profile's name; throws when the write fails.
     */
    @SuppressWarnings("unchecked")
    public static void applyProfile(Activity activity, BackupProfile profile, Object resets,
                                   Object settings, Object grids) throws IOException {
        SharedPreferences.Editor editor = App.getPrefs().prefs.edit();
        for (Object part : new Object[]{resets, settings, grids}) {
            for (Map.Entry<String, ?> entry : ((Map<String, ?>) part).entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();
                if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
                else if (value instanceof Integer) editor.putInt(key, (Integer) value);
                else if (value instanceof Long) editor.putLong(key, (Long) value);
                else if (value instanceof Float) editor.putFloat(key, (Float) value);
                else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
                else if (value == null) editor.remove(key);
                else editor.putString(key, value.toString());
            }
        }
        editor.putString("pref_backup_profile", profile.name);
        if (!editor.commit()) {
            throw new IOException("Profile " + profile.name + " could not be written");
        }
    }
}
