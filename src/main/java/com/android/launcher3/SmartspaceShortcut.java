/*
 * A popup entry with the settings icon and smartspace settings label that, on tap, opens
 * SettingsActivity at the smartspace page.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

/**
 * The smartspace popup's entry: opens the smartspace settings page.
 */
public class SmartspaceShortcut extends PopupItem {
    public SmartspaceShortcut() {
        super(R.drawable.ic_setting, R.string.smartspace_settings);
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // The fragment extra names the page by its class name; the new-task flag allows the start
        // from a non-activity context.
        context.startActivity(new Intent(context, SettingsActivity.class)
                .putExtra("fragment", "projekt.launcher.fragments.layout.widgets.Smartspace")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
