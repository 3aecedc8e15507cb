/*
 * Builds the action chooser in two stages. First it loads the chooser items on whatever thread
 * runs this runnable. Then it hands those items to the activity's content view, whose queued task
 * shows them in a non-cancelable list dialog. The activity's content view and progress dialog are
 * the state shared with the activity.
 */
package com.android.launcher3;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import projekt.launcher.activities.ActionChooserActivity;

public final class ChooserDialogRunnable implements Runnable {
    public final ActionChooserActivity activity;

    public ChooserDialogRunnable(ActionChooserActivity actionChooserActivity) {
        this.activity = actionChooserActivity;
    }

    @Override
    public final void run() {
        ActionChooserActivity activity = this.activity;
        List items = FeatureFlags.loadChooserItems(activity);
        // View.post runs the task on the view's UI thread, so the dialog is built there even when
        // the items were loaded on a background thread; items is captured as an effectively final
        // local.
        activity.contentView.post(new Runnable() {
            @Override
            public final void run() {
                ActionChooserActivity activity = ChooserDialogRunnable.this.activity;
                ChooserDialogRunnable.showChooserDialog(activity, items);
            }
        });
    }

    // Replaces the progress dialog with the item chooser, unless the activity is already gone.
    public static final void showChooserDialog(ActionChooserActivity actionChooserActivity, List list) {
        // By the time the posted task runs, the activity may have been destroyed, and showing a
        // dialog then would attach it to a dead window, so nothing is shown.
        if (!actionChooserActivity.isDestroyed()) {
            if (actionChooserActivity.progressDialog != null) {
                ProgressDialog dialog = actionChooserActivity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(actionChooserActivity);
            ChooserAdapter chooserAdapter = new ChooserAdapter(actionChooserActivity, list, null, false);
            ChooserClickListener chooserClickListener = new ChooserClickListener(actionChooserActivity, chooserAdapter);
            builder.setAdapter(chooserAdapter, chooserClickListener);
            // Back or outside taps cannot dismiss the chooser; it closes only through the click
            // listener that wraps the same adapter.
            builder.setCancelable(false);
            builder.show();
        }
    }
}
