package com.android.launcher3;

import android.view.View;

import projekt.launcher.views.qsb.AllAppsQsbLayout;

/**
 * Hides the bar's fallback search field when it loses focus with nothing typed in it.
 */
public final class FallbackFocusListener implements View.OnFocusChangeListener {
    public final AllAppsQsbLayout qsb;

    public FallbackFocusListener(AllAppsQsbLayout qsb) {
        this.qsb = qsb;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && qsb.searchView != null && qsb.searchView.length() == 0) {
            qsb.searchView.setVisibility(View.GONE);
        }
    }
}
