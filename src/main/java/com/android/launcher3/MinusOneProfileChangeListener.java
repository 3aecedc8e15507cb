package com.android.launcher3;

/** Sends the feed its options again when the launcher's device profile changes. */
public class MinusOneProfileChangeListener implements DeviceProfile.OnDeviceProfileChangeListener {
    public final MinusOneController controller;

    public MinusOneProfileChangeListener(MinusOneController controller) {
        this.controller = controller;
    }

    @Override
    public void onDeviceProfileChanged(DeviceProfile profile) {
        MinusOneController.updateTheme(controller, true);
    }
}
