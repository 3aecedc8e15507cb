package com.android.launcher3;

import java.util.Comparator;

/** Orders stored overview entries ("action:index") by their index. */
public final class OverviewSorter {
    public static final Comparator<String> BY_POSITION =
            Comparator.comparingInt(item -> Integer.parseInt(item.split(":")[1]));

    private OverviewSorter() {
    }
}
