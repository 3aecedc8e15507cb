/*
 * Sends an ACTION_VIEW intent for the calendar provider's time URI when clicked.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

/**
 * Opens the calendar at the current time.
 */
public class SmartspaceClickHandler implements View.OnClickListener {
    public final Context context;

    public SmartspaceClickHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The path becomes time/<current epoch milliseconds> under the calendar provider's content
        // URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon()
                .appendPath("time").appendPath(Long.toString(System.currentTimeMillis())).build());
        // The new-task flag lets the start succeed when context is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
