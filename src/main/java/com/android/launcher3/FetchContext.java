package com.android.launcher3;

/** What a fetch runs in. */
public interface FetchContext {
}
