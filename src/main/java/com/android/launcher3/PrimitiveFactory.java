/*
 * Provider that reports PrimitiveHandle as its class and builds one PrimitiveWrapper per set, and
 * the wrapper keeps no reference to the set it receives.
 */
package com.android.launcher3;

public class PrimitiveFactory implements PrimitiveProvider {

    public static class PrimitiveWrapper implements PrimitiveHandle {
        public PrimitiveWrapper(PrimitiveSet<PrimitiveHandle> primitiveSet) {
        }
    }

    @Override
    public Class<PrimitiveHandle> getPrimitiveClass() {
        return PrimitiveHandle.class;
    }

    @Override
    public Object createPrimitive(PrimitiveSet primitiveSet) {
        return new PrimitiveWrapper(primitiveSet);
    }
}
