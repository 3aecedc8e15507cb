/*
 * Binder interface for registering location callbacks, reading last locations, requesting updates
 * and enabling the service.
 */
package com.android.launcher3;

import android.location.Location;
import android.os.IInterface;

public interface LocationService extends IInterface {
    void addCallback(LocationUpdateCallback callback);

    @Deprecated
    Location getLastLocation();

    Location getLastKnownLocation(String provider);

    void requestUpdates(LocationRequestData request);

    void setEnabled(boolean enabled);
}
