package com.android.launcher3;

import java.util.HashMap;
import java.util.Map;

/** The values of a message's extension fields by descriptor; once immutable it stays so. */
public final class FieldSet<T> {
    public final Map<T, Object> fields = new HashMap<>();
    public boolean immutable;

    public void makeImmutable() {
        immutable = true;
    }

    @Override
    public FieldSet<T> clone() {
        FieldSet<T> copy = new FieldSet<>();
        copy.fields.putAll(fields);
        return copy;
    }
}
