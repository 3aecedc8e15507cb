package com.android.launcher3;

import android.content.Context;

/**
 * The launcher's device profile: the grid it shows and the sizes of this display.
 */
public class DeviceProfile extends BaseDeviceProfile {

    public interface OnDeviceProfileChangeListener {
        void onDeviceProfileChanged(DeviceProfile profile);
    }

    public final InvariantDeviceProfile inv;

    public DeviceProfile(Context context, InvariantDeviceProfile inv) {
        super(context);
        this.inv = inv;
    }
}
