package com.android.launcher3;

/** The options data is fetched with. */
public interface FetchOptions {
}
