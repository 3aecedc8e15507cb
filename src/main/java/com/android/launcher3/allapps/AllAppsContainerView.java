/*
 * After inflation it builds the single adapter holder, which ties the list view to an alphabetical
 * list over this container's app store, and then hands itself to the search bar. Insets go to the
 * search bar and become the list's padding, and key events pass through the search bar before
 * normal dispatch.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.AllAppsStore;
import com.android.launcher3.AlphabeticalAppsList;
import com.android.launcher3.Insettable;
import com.android.launcher3.SearchUiManager;

import projekt.launcher.R;

/**
 * The app drawer: the list of apps under its search bar.
 */
public class AllAppsContainerView extends FrameLayout implements Insettable {

    public static class AdapterHolder {
        public final AllAppsRecyclerView recyclerView;
        public final AlphabeticalAppsList appsList;

        public AdapterHolder(AllAppsRecyclerView recyclerView, AlphabeticalAppsList appsList) {
            this.recyclerView = recyclerView;
            this.appsList = appsList;
            recyclerView.setAdapter(appsList);
        }
    }

    public final AllAppsStore appsStore = new AllAppsStore();
    /**
     * A single slot; getActiveRecyclerView reads index 0, which stays null until onFinishInflate
     * runs.
     */
    public final AdapterHolder[] adapterHolders = new AdapterHolder[1];
    public SearchUiManager searchUiManager;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adapterHolders[0] = new AdapterHolder(findViewById(R.id.apps_list_view),
                new AlphabeticalAppsList(appsStore));
        searchUiManager = findViewById(R.id.search_container_all_apps);
        // The search bar is initialized only after the list holder exists.
        searchUiManager.initialize(this);
    }

    public AllAppsRecyclerView getActiveRecyclerView() {
        return adapterHolders[0].recyclerView;
    }

    @Override
    public void setInsets(Rect insets) {
        ((Insettable) searchUiManager).setInsets(insets);
        // The list starts under the search bar.
        MarginLayoutParams lp = (MarginLayoutParams) ((View) searchUiManager).getLayoutParams();
        // For example, a bar with top margin 24 and height 48 pads the list's top by 72; the
        // bottom padding matches the bottom inset.
        getActiveRecyclerView().setPadding(0, lp.topMargin + lp.height, 0, insets.bottom);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The search bar sees every key event before the children do, whatever they then return.
        searchUiManager.preDispatchKeyEvent(event);
        return super.dispatchKeyEvent(event);
    }
}
