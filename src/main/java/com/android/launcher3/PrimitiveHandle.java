package com.android.launcher3;

/** The primitive PrimitiveFactory hands out. */
public interface PrimitiveHandle {
}
