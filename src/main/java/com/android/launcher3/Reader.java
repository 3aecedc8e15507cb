package com.android.launcher3;

/** Reads the fields of a serialized message. */
public interface Reader {
}
