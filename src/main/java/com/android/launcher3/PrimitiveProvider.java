package com.android.launcher3;

import java.security.GeneralSecurityException;

/** Builds the primitive of type P over a set of them. */
public interface PrimitiveProvider<P> {
    Class<P> getPrimitiveClass();

    Object createPrimitive(PrimitiveSet<P> primitiveSet) throws GeneralSecurityException;
}
