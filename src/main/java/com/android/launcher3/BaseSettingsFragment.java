package com.android.launcher3;

import android.os.Bundle;
import android.view.View;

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPageShown();
    }

    // Runs once, when the page's view is made.
    public void onPageShown() {
        pageShown = true;
    }
}
