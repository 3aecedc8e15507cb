package com.android.launcher3;

public final class ProvisioningModeFilter implements ModeFilter {
    public static final ModeFilter instance = new ProvisioningModeFilter();

    @Override // com.android.launcher3.ModeFilter
    public final boolean isSupportedMode(int mode) {
        // Only mode 1 (RADS) and mode 2 (PROVISIONING) are supported
        return (mode != 1 ? mode != 2 ? null : ProvisionMode.Mode.PROVISIONING
                : ProvisionMode.Mode.RADS) != null;
    }
}
