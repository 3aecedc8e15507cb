package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;

import java.util.Comparator;

/** Listener and ordering shared by the settings pages that list apps. */
public class AppListUtils {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemClickListener extends ItemClickListener {
    }

    /** Orders apps by label, ignoring case. */
    public static class LabelComparator implements Comparator<LauncherActivityInfo> {
        @Override
        public int compare(LauncherActivityInfo a, LauncherActivityInfo b) {
            return a.getLabel().toString().compareToIgnoreCase(b.getLabel().toString());
        }
    }

    public static class ActivityInfoComparator extends LabelComparator {
    }
}
