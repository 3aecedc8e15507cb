/*
 * Gson factory that hands one fixed adapter to two exact classes and declines every other type, so
 * Gson moves on to its other registered factories.
 */
package com.android.launcher3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class primaryType;
    public final Class secondaryType;

    public ExactTypeAdapterFactory(Class primaryType, Class secondaryType, TypeAdapter adapter) {
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // This compares raw types by identity, so subclasses never match, and generic arguments
        // are ignored: List<String> and List<Integer> would both match a List primaryType.
        if (typeToken.getRawType() == this.primaryType || typeToken.getRawType() == this.secondaryType) {
            return this.adapter;
        }
        // A null return tells Gson that this factory does not handle the type.
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Factory[type=");
        // The secondary type is printed before the primary one, giving
        // Factory[type=secondary+primary,adapter=...].
        sb.append(this.secondaryType.getName());
        sb.append("+");
        sb.append(this.primaryType.getName());
        sb.append(",adapter=");
        sb.append(this.adapter);
        sb.append("]");
        return sb.toString();
    }
}
