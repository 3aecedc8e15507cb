// Stands in for the outside location services' client: answers from the framework LocationManager.
package com.android.launcher3;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class LocationClient {
    public final LocationManager locationManager;

    public LocationClient(Context context) {
        this.locationManager = context.getSystemService(LocationManager.class);
    }

    /**
     * The newest last known fix of the enabled providers, or null when there is none.
     */
    public LastLocation getLastLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return new LastLocation(newest);
    }

    /**
     * This client requests no updates, so no callback is ever registered to remove.
     */
    public void removeLocationUpdates(LocationUpdateCallback callback) {
    }

    public static class LastLocation {
        public final Location location;

        public LastLocation(Location location) {
            this.location = location;
        }

        public LastLocation addOnSuccessListener(Executor executor, Consumer<Location> listener) {
            executor.execute(() -> listener.accept(location));
            return this;
        }
    }
}
