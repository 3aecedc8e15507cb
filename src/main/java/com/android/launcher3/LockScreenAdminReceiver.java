package com.android.launcher3;

import android.app.admin.DeviceAdminReceiver;

/** The launcher as a device admin, which the lock-screen action needs to lock the device. */
public class LockScreenAdminReceiver extends DeviceAdminReceiver {
}
