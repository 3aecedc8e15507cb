package com.android.launcher3;

/** Where a DataProvider keeps its preferences. */
public interface PreferenceStore {
}
