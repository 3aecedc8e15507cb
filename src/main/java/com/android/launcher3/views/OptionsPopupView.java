/*
 * Builds a vertical popup listing workspace actions. getStoredActions reads the stored item set,
 * sorts it by position and keeps the text before the first colon. The constructor turns each
 * action into a labelled row, and show places the popup at a point in the host's drag layer.
 * Clicking a row removes the popup from its parent and then runs that row's action through
 * DoubleTapAction.
 */
package com.android.launcher3.views;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.DoubleTapAction;
import com.android.launcher3.HostActivity;
import com.android.launcher3.OverviewSorter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.fragments.layout.OverviewCustomizationFragment;

/**
 * The workspace options popup: one row per action stored by the overview page, in its order.
 */
public class OptionsPopupView extends LinearLayout {
    /** How long a press lasts before it counts as a long press, in ms. */
    public static final int sLongPressValue = ViewConfiguration.getLongPressTimeout();

    /**
     * Action ids behind the rows, in row order.
     */
    public final List<String> actions;

    public OptionsPopupView(Context context, List<String> actions) {
        super(context);
        setOrientation(VERTICAL);
        this.actions = actions;
        List<String> values = Arrays.asList(getResources().getStringArray(R.array.overview_actions_values));
        String[] labels = getResources().getStringArray(R.array.overview_actions_entries);
        for (String action : actions) {
            TextView row = new TextView(context);
            // The label is the entries array item at the action's index in the values array; an
            // action missing from that array shows its raw id.
            int index = values.indexOf(action);
            row.setText(index >= 0 ? labels[index] : action);
            row.setOnClickListener(v -> {
                // The popup closes first, then the action runs with the context the popup still
                // holds.
                close();
                DoubleTapAction.run(getContext(), action, null, null);
            });
            addView(row);
        }
    }

    /** The stored "action:position" items (the overview page's defaults when none), in order. */
    public static List<String> getStoredActions() {
        // Each default entry is the default item followed by its index. The linked set keeps
        // insertion order and drops duplicates.
        LinkedHashSet<String> defaults = new LinkedHashSet<>();
        for (int i = 0; i < OverviewCustomizationFragment.defaultItems.length; i++) {
            defaults.add(OverviewCustomizationFragment.defaultItems[i] + i);
        }
        // The stored set is copied into a list because a set has no order; the sort then gives the
        // items one.
        List<String> items = new ArrayList<>(App.getPrefs().prefs.getStringSet("key_overview_items", defaults));
        items.sort(OverviewSorter.BY_POSITION);
        List<String> actions = new ArrayList<>();
        // Keeps the text before the first colon; an item without a colon is kept whole.
        for (String item : items) actions.add(item.split(":")[0]);
        return actions;
    }

    /** Opens the popup in the launcher's drag layer at the given point. */
    public static OptionsPopupView show(View anchor, PointF point) {
        HostActivity launcher = HostActivity.from(anchor.getContext());
        // Returns null and adds nothing when the context resolves to no host or the host has no
        // drag layer.
        if (launcher == null || launcher.dragLayer == null) return null;
        OptionsPopupView popup = new OptionsPopupView(launcher, getStoredActions());
        launcher.dragLayer.addView(popup);
        popup.setTranslationX(point.x);
        popup.setTranslationY(point.y);
        return popup;
    }

    public void close() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
