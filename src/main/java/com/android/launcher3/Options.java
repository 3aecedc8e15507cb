package com.android.launcher3;

/** The options a request is fetched and decoded with. */
public interface Options {
}
