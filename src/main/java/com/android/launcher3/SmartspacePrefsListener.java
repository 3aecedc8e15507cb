/*
 * Refreshes the smartspace after any preference change, whatever key changed.
 */
package com.android.launcher3;

import android.content.SharedPreferences;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Rebinds and refreshes the smartspace on each preference change.
 */
public class SmartspacePrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SmartspaceView view;

    public SmartspacePrefsListener(SmartspaceView view) {
        this.view = view;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // There is no key filter, so a change to any preference in the watched file triggers both
        // calls.
        view.bindViews();
        view.refreshSmartspace();
    }
}
