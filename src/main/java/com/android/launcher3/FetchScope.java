package com.android.launcher3;

/** The scope a fetch runs in. */
public interface FetchScope {
}
