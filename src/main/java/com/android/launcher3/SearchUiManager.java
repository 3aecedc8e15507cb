package com.android.launcher3;

import android.view.KeyEvent;

import com.android.launcher3.allapps.AllAppsContainerView;

/**
 * The search bar of the app drawer, as the drawer drives it.
 */
public interface SearchUiManager {
    void initialize(AllAppsContainerView containerView);

    void resetSearch();

    void preDispatchKeyEvent(KeyEvent keyEvent);

    void onSearchStateChanged();

    void startSearch();
}
