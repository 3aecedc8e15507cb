/*
 * Maps the tapped row through the adapter to its app's component and returns a main launch intent
 * for it as RESULT_OK. Then it closes the dialog and the activity.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/** Returns the picked app's launch intent to the chooser's caller and closes the chooser. */
public class ChooserClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final ChooserAdapter adapter;

    public ChooserClickListener(Activity activity, ChooserAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent result = Intent.makeMainActivity(adapter.getItem(which).getComponentName());
        // The result has to be set before finish() so that it reaches the caller.
        activity.setResult(Activity.RESULT_OK, result);
        dialog.dismiss();
        activity.finish();
    }
}
