package com.android.launcher3;

public final class ProvisionMode {
    private ProvisionMode() {
    }

    /** The supported modes: 1 is RADS, 2 is PROVISIONING. */
    public enum Mode {
        RADS,
        PROVISIONING
    }
}
