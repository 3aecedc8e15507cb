package projekt.launcher.fragments;

import android.os.Bundle;

import com.android.launcher3.BaseSettingsFragment;

import projekt.launcher.R;

/**
 * The settings list that the launcher's "Home settings" action opens: one row for each page.
 */
public final class HomeSettingsFragment extends BaseSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.home_settings, rootKey);
    }
}
