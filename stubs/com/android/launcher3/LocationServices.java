// Stands in for the outside location services' entry point: names the API the client uses.
package com.android.launcher3;

public final class LocationServices {
    public static final String API = "LocationServices.API";

    private LocationServices() {
    }
}
