package com.android.launcher3;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

/**
 * The request the launcher hands its search client for a tap on a search bar: where the bar is on
 * screen and which bar it is.
 */
public final class SearchConfigBuilder {
    public final View qsb;
    public final boolean fromAllApps;
    public final Bundle extras = new Bundle();

    public SearchConfigBuilder(View qsb, boolean fromAllApps) {
        this.qsb = qsb;
        this.fromAllApps = fromAllApps;
        extras.putBoolean("from_all_apps", fromAllApps);
    }

    public Bundle build() {
        int[] location = new int[2];
        qsb.getLocationOnScreen(location);
        Bundle config = new Bundle();
        config.putParcelable("qsb_bounds", new Rect(location[0], location[1],
                location[0] + qsb.getWidth(), location[1] + qsb.getHeight()));
        config.putBoolean("from_all_apps", fromAllApps);
        return config;
    }
}
