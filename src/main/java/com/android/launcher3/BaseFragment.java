package com.android.launcher3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the settings pages that SettingsActivity shows. It keeps the page's arguments and calls
 * the page's own callbacks as the page resumes and pauses.
 */
public abstract class BaseFragment extends Fragment {
    public Bundle mArguments;
    public boolean called;
    public boolean attachFinished;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }

    @Override
    public void onResume() {
        super.onResume();
        onAttachFinished();
        onHiddenAppsEnabled();
    }

    @Override
    public void onPause() {
        onHiddenAppsDisabled();
        super.onPause();
    }

    // Runs each time the page comes to the front.
    public void onAttachFinished() {
        attachFinished = true;
    }

    // Runs each time the page comes to the front.
    public void onHiddenAppsEnabled() {
        called = true;
    }

    // Runs each time the page leaves the front.
    public void onHiddenAppsDisabled() {
        called = true;
    }
}
