package com.android.launcher3;

/** What a BitmapProcessor runs in. */
public interface ProcessContext {
}
