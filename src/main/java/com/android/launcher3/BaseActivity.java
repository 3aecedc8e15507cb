package com.android.launcher3;

import android.app.Activity;

/**
 * Base of the launcher activity: it holds the device profile that the launcher's views lay
 * themselves out by.
 */
public abstract class BaseActivity extends Activity {
    public DeviceProfile deviceProfile;

    public DeviceProfile getDeviceProfile() {
        return deviceProfile;
    }
}
