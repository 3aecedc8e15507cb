// Stands in for the outside location services' update callback, which they call with each new fix.
package com.android.launcher3;

import android.location.Location;

public abstract class LocationUpdateCallback {
    public void onLocationResult(Location location) {
    }
}
