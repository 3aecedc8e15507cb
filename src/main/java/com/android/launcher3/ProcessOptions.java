package com.android.launcher3;

/** The options a bitmap is processed with. */
public interface ProcessOptions {
}
