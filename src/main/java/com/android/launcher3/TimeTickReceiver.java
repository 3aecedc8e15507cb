/*
 * A broadcast receiver that makes the smartspace view it was built with refresh on each broadcast
 * it gets; which broadcasts arrive depends on where it is registered.
 */
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Refreshes the smartspace on every minute's time tick.
 */
public class TimeTickReceiver extends BroadcastReceiver {
    public final SmartspaceView view;

    public TimeTickReceiver(SmartspaceView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        view.refreshSmartspace();
    }
}
