package com.android.launcher3;

import java.io.Serializable;

/** A reference that may hold a value; get returns the held value. */
public abstract class Optional<T> implements Serializable {
    public abstract boolean isPresent();

    public abstract T get();
}
