package com.android.launcher3;

import android.location.Location;

/**
 * Loads the current weather for a place and hands it to the callback on the main thread.
 */
public interface WeatherProvider {
    void loadWeather(String location, Callback callback);

    void loadWeather(Location location, Callback callback);

    interface Callback {
        void onWeatherLoaded(String text, int iconRes);
    }
}
