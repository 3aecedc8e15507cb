package com.android.launcher3;

/** Writes the fields of a message. */
public interface Writer {
}
