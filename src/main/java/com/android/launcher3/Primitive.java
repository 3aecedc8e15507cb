package com.android.launcher3;

/** A primitive built over a PrimitiveSet. */
public interface Primitive {
}
