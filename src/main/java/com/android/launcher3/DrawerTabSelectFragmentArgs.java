/*
 * Reads the required selectedItems array out of a navigation bundle into a ComponentName array and
 * exposes it. A missing key throws IllegalArgumentException.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcelable;

/** Navigation arguments of the drawer app pickers: the components that start selected. */
public final class DrawerTabSelectFragmentArgs {
    private final ComponentName[] selectedItems;

    private DrawerTabSelectFragmentArgs(ComponentName[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public static DrawerTabSelectFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader so the ComponentName parcelables in the bundle can be unparcelled.
        bundle.setClassLoader(DrawerTabSelectFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("selectedItems")) {
            throw new IllegalArgumentException("Required argument \"selectedItems\" is missing and does not have an android:defaultValue");
        }
        Parcelable[] items = bundle.getParcelableArray("selectedItems");
        // The bundle gives back a Parcelable[], which cannot be cast to ComponentName[], so the
        // elements are copied into a typed array; any element that is not a ComponentName throws
        // ArrayStoreException.
        ComponentName[] selected = new ComponentName[items.length];
        System.arraycopy(items, 0, selected, 0, items.length);
        return new DrawerTabSelectFragmentArgs(selected);
    }

    public ComponentName[] getSelectedItems() {
        // Returns the held array itself, so a caller's writes change these arguments.
        return selectedItems;
    }
}
