package com.android.launcher3;

import android.os.Bundle;

/**
 * The extra parameters sent with a billing query.
 */
public class PackageContext {
    private final Bundle extras;

    public PackageContext(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
