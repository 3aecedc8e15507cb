/*
 * Settings fragment that shows a live widget preview as the first child of its settings root view.
 * onCreateView flattens the activity toolbar and inserts an empty preview container. onResume
 * registers for preference changes and fills the container, and every later change rebuilds it.
 * The concrete subclass picks the content: a hotseat search bar for Qsb or a smartspace view for
 * Smartspace. onPause restores the toolbar elevation, stops the smartspace time tick and
 * unregisters the listener.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.widgets.Qsb;
import projekt.launcher.fragments.layout.widgets.Smartspace;
import projekt.launcher.views.qsb.HotseatQsbWidget;
import projekt.launcher.views.smartspace.SmartspaceView;

public class WidgetPreviewFragment extends BaseSettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Created on first use from the portrait inflater provider, so the activity-backed inflater is
     * built only when a preview is first inflated and is reused after that.
     */
    public final Lazy inflater = LazyUtilsKt.lazy(WidgetInflaterProvider.instance);
    /**
     * Kept so onPause can stop its time tick; only the Smartspace branch sets it.
     */
    public SmartspaceView smartspaceView;
    /**
     * Toolbar elevation captured in onCreateView, or zero if there was no toolbar controller; it
     * is given to the preview layout and put back on the toolbar in onPause.
     */
    public float savedElevation;
    /**
     * Null until onCreateView runs; refreshWidgetContainer throws an uninitialized-property
     * exception if it is called before then.
     */
    public LinearLayout widgetContainer;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ToolbarController toolbarController = ((SettingsActivity) getActivity()).getToolbarController();
        if (toolbarController != null) {
            ToolbarControllerImpl toolbarController2 = (ToolbarControllerImpl) toolbarController;
            View toolbarView = toolbarController2.toolbarView;
            WeakHashMap<View, ViewPropertyAnimatorCompat> animations = ViewPropertyStore.store;
            // Read before zeroing, so the value can move to the preview layout and be restored
            // later.
            savedElevation = toolbarView.getElevation();
            toolbarController.setElevation(0f);
        }

        // The preference root from the base class, cast to ViewGroup so the preview can be
        // inserted into it.
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        // Not attached on inflate, so it can be added by hand at index 0 below, ahead of the list.
        View layout = inflater.inflate(R.layout.widget_preview_container, root, false);
        View findViewById = layout.findViewById(R.id.widget_preview_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "layout.findViewById(R.id.widget_preview_container)");
        widgetContainer = (LinearLayout) findViewById;

        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        layout.setElevation(savedElevation);
        root.addView(layout, 0);
        return root;
    }

    @Override public void onResume() {
        super.onResume();
        App.getPrefs().registerPrefsListener(this);
        // Rebuilding on every resume picks up preference changes made while paused, because the
        // listener is removed in onPause.
        refreshWidgetContainer();
    }

    public final void refreshWidgetContainer() {
        LinearLayout linearLayout = widgetContainer;
        if (linearLayout != null) {
            // Old children are removed first so repeated refreshes do not stack previews.
            linearLayout.removeAllViews();
            // The fragment's own subclass decides the content; any other subclass leaves the
            // container empty apart from the progress bar handling.
            if (this instanceof Qsb) {
                LayoutInflater layoutInflater = (LayoutInflater) inflater.getValue();
                LinearLayout linearLayout2 = widgetContainer;
                if (linearLayout2 != null) {
                    View inflate = layoutInflater.inflate(R.layout.search_container_hotseat, (ViewGroup) linearLayout2, false);
                    linearLayout2.addView(inflate);
                    Objects.requireNonNull(inflate, "rootView");
                    HotseatQsbWidget root = (HotseatQsbWidget) inflate;
                    root.setup();
                    root.alwaysVisible = true;
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    // Clicking is turned off so the preview does not respond to taps.
                    root.setClickable(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("widgetContainer");
                    throw null;
                }
            } else if (this instanceof Smartspace) {
                LayoutInflater layoutInflater2 = (LayoutInflater) inflater.getValue();
                LinearLayout linearLayout3 = widgetContainer;
                if (linearLayout3 != null) {
                    View inflate2 = layoutInflater2.inflate(R.layout.search_container_workspace, (ViewGroup) linearLayout3, false);
                    linearLayout3.addView(inflate2);
                    // This lookup only checks that the layout contains the required child; a
                    // missing child throws with its resource name.
                    View dummyBubbleTextView = inflate2.findViewById(R.id.dummyBubbleTextView);
                    if (dummyBubbleTextView == null) {
                        String resourceName = inflate2.getResources().getResourceName(R.id.dummyBubbleTextView);
                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                    }
                    // The inflated root itself is the SmartspaceView, stored so onPause can reach
                    // it.
                    SmartspaceView ss = (SmartspaceView) inflate2;
                    smartspaceView = ss;
                    Intrinsics.checkNotNull(ss);
                    ss.refreshSmartspace();
                    ss.updateClockVisibility(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("widgetContainer");
                    throw null;
                }
            }
            // After either branch the progress bar inside the preview root is hidden; each lookup
            // is null-checked, so a missing view is simply skipped.
            View view = getView();
            if (view != null) {
                View container = view.findViewById(R.id.widget_preview_container_root);
                if (container != null) {
                    View progressBar = container.findViewById(R.id.progress_bar);
                    if (progressBar != null) {
                        ViewVisibilityUtils.setVisible(progressBar, false);
                    }
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("widgetContainer");
        throw null;
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
        // Any key change, related or not, triggers a full rebuild.
        refreshWidgetContainer();
    }

    @Override public void onPause() {
        // Undoes the toolbar flattening from onCreateView; with no controller nothing is restored.
        ToolbarController toolbarController = ((SettingsActivity) getActivity()).getToolbarController();
        if (toolbarController != null) {
            toolbarController.setElevation(savedElevation);
        }

        super.onPause();
        if (smartspaceView != null) {
            // Null unless the Smartspace branch has run.
            smartspaceView.unregisterTimeTick();
        }
        // Removes the listener added in onResume, so no rebuilds happen while the fragment is
        // paused.
        App.getPrefs().prefs.unregisterOnSharedPreferenceChangeListener(this);
    }
}
