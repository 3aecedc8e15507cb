package com.android.launcher3;

/** The size a request is loaded at. */
public interface Size {
}
