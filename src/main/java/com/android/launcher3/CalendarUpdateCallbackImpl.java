package com.android.launcher3;

import android.location.Location;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Refreshes the smartspace when the location services report a new location.
 */
public class CalendarUpdateCallbackImpl extends LocationUpdateCallback {
    public final SmartspaceView view;

    public CalendarUpdateCallbackImpl(SmartspaceView view) {
        this.view = view;
    }

    @Override
    public void onLocationResult(Location location) {
        view.post(view);
    }
}
