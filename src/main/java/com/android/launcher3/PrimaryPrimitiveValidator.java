/*
 * Construction throws GeneralSecurityException when the primitive set has no primary entry, and an
 * instance that is created keeps no state.
 */
package com.android.launcher3;

import java.security.GeneralSecurityException;

public final class PrimaryPrimitiveValidator implements Primitive {
    public PrimaryPrimitiveValidator(PrimitiveSet<Primitive> primitiveSet) throws GeneralSecurityException {
        if (primitiveSet.primary == null) {
            throw new GeneralSecurityException("Missing primary primitive.");
        }
    }
}
