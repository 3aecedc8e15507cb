package com.android.launcher3;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the settings pages that SettingsActivity shows. A page without preferences of its own
 * supplies its own view.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {
    public boolean pageShown;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageShown();
    }

    // Runs each time the page comes to the front.
    public void onPageShown() {
        pageShown = true;
    }
}
