/*
 * Turns an array into a list and checks a list for a component using ComponentName equality.
 */
package com.android.launcher3;

import android.content.ComponentName;

import java.util.Arrays;
import java.util.List;

/** Small list helpers for the app pickers' selections. */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    public static <T> List<T> toList(T[] items) {
        // The list is fixed-size and backed by the array: add or remove throws, and set writes
        // through to the array.
        return Arrays.asList(items);
    }

    public static boolean containsComponent(List<ComponentName> components, ComponentName component) {
        return components.contains(component);
    }
}
