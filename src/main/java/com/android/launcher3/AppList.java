package com.android.launcher3;

/** AppListUtils under the locked apps page's name, with that page's row listener. */
public class AppList extends AppListUtils {

    public interface ItemListener {
        void toggleAppLock(int position);
    }
}
