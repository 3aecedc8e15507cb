package com.android.launcher3;

import android.content.Context;
import android.content.res.Configuration;

/** The grid that does not change with orientation: five columns from 400dp wide, else four. */
public class InvariantDeviceProfile {
    public final int numColumns;

    public InvariantDeviceProfile(Context context) {
        Configuration config = context.getResources().getConfiguration();
        numColumns = config.smallestScreenWidthDp >= 400 ? 5 : 4;
    }
}
