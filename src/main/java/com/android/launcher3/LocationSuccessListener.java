package com.android.launcher3;

import android.location.Location;

import java.util.function.Consumer;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Loads the weather for the last known location; none known loads nothing.
 */
public class LocationSuccessListener implements Consumer<Location> {
    public final SmartspaceView view;

    public LocationSuccessListener(SmartspaceView view) {
        this.view = view;
    }

    @Override
    public void accept(Location location) {
        if (location != null) {
            view.getWeatherProvider().loadWeather(location, view.getWeatherCallback());
        }
    }
}
