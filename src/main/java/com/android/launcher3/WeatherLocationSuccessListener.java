package com.android.launcher3;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * The single-line layout's name for LocationSuccessListener.
 */
public class WeatherLocationSuccessListener extends LocationSuccessListener {
    public WeatherLocationSuccessListener(SmartspaceView view) {
        super(view);
    }
}
