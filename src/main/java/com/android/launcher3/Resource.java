package com.android.launcher3;

/** A decoded image. */
public interface Resource {
}
