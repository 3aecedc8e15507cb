package com.android.launcher3;

import projekt.launcher.App;
import projekt.launcher.views.qsb.AllAppsQsbLayout;

/**
 * Run once the Sesame bridge connects: the bar then follows the Sesame search preference.
 */
public final class SesameInitCallback implements Runnable {
    public final AllAppsQsbLayout qsb;

    public SesameInitCallback(AllAppsQsbLayout qsb) {
        this.qsb = qsb;
    }

    @Override
    public void run() {
        qsb.sesameSearchEnabled = App.getPrefs().isSesameSearchEnabled();
        qsb.applyPreferences();
    }
}
