package com.android.launcher3;

import java.util.List;
import java.util.RandomAccess;

public final class Internals {
    private Internals() {
    }

    /** A list that can be frozen: after makeImmutable it is no longer mutable. */
    public interface FreezableList<E> extends List<E>, RandomAccess {
        void makeImmutable();

        boolean isMutable();
    }
}
