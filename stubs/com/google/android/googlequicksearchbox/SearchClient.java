// Stand-in for the Google app's search service, to which the launcher hands a tap on its search
// bar. It starts the Google app's search screen when the device has one, and refuses otherwise.
package com.google.android.googlequicksearchbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class SearchClient {
    public static final String GOOGLE_PACKAGE = "com.google.android.googlequicksearchbox";

    public final Context context;

    public SearchClient(Context context) {
        this.context = context;
    }

    // Returns whether the search was started.
    public boolean launchSearch(Bundle config, Bundle extras) {
        Intent intent = new Intent("android.search.action.GLOBAL_SEARCH")
                .setPackage(GOOGLE_PACKAGE)
                .putExtra("qsb_config", config)
                .putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
