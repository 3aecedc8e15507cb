/*
 * Registers itself on the input field in its constructor. After each text change it trims the
 * query, sets the list's search results and tells the search UI that the state changed.
 */
package com.android.launcher3.allapps;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.android.launcher3.AlphabeticalAppsList;
import com.android.launcher3.SearchUiManager;

/**
 * Shows the apps matching what is typed in a search field, and again when the apps change.
 */
public class AllAppsSearchBarController implements TextWatcher {
    public final TextView input;
    public final AlphabeticalAppsList apps;
    public final SearchUiManager searchUi;

    public AllAppsSearchBarController(TextView input, AlphabeticalAppsList apps, SearchUiManager searchUi) {
        this.input = input;
        this.apps = apps;
        this.searchUi = searchUi;
        input.addTextChangedListener(this);
    }

    public void refreshSearchResult() {
        String query = input.getText().toString().trim();
        // An empty or whitespace-only query passes null instead of searching; any other query
        // passes the apps found for the trimmed text.
        apps.setSearchResults(query.isEmpty() ? null : apps.findApps(query));
        searchUi.onSearchStateChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback acts, after the edit is complete.
        refreshSearchResult();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
