package com.android.launcher3;

/** How the lock-screen action locks the device (see LauncherPreferences.getLockScreenMode). */
public enum LockScreenMode {
    DEVICE_ADMIN,
    ROOT,
    ACCESSIBILITY
}
