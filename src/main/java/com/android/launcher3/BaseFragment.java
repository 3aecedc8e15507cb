package com.android.launcher3;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the settings pages that SettingsActivity shows. It keeps the page's arguments and calls
 * the page's own callbacks when its view is made and as it resumes and pauses.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onAttachFinished();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResumed();
    }

    @Override
    public void onPause() {
        onPagePaused();
        super.onPause();
    }

    // Runs once, when the page's view is made.
    public void onAttachFinished() {
        attachFinished = true;
    }

    // Runs each time the page comes to the front.
    public void onPageResumed() {
        called = true;
    }

    // Runs each time the page leaves the front.
    public void onPagePaused() {
        called = true;
    }
}
