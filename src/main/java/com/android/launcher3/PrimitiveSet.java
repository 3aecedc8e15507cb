package com.android.launcher3;

/** A set of primitives; primary is the one to use, null when the set has none. */
public final class PrimitiveSet<P> {
    public P primary;
}
