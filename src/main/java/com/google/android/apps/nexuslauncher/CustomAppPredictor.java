package com.google.android.apps.nexuslauncher;

import android.content.SharedPreferences;

/**
 * Scores apps by how often they were launched, as the counts in its preferences hold them.
 */
public class CustomAppPredictor {
    private final SharedPreferences launchCounts;

    public CustomAppPredictor(SharedPreferences launchCounts) {
        this.launchCounts = launchCounts;
    }

    public int getScore(String key) {
        return launchCounts.getInt(key, 0);
    }
}
