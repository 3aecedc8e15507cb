/*
 * Keeps one compat animator per view in a WeakHashMap, so an entry can go once nothing else
 * strongly holds its view. Property pairs a tag key, a value type and a minimum framework SDK with
 * a way to read the value from a view.
 */
package com.android.launcher3;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/**
 * Per-view animators, and the base of the view properties set through it.
 */
public final class ViewPropertyStore {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> store = new WeakHashMap<>();

    private ViewPropertyStore() {
    }

    public abstract static class Property {
        public final int tagKey;
        public final Class type;
        public final int frameworkMinimumSdk;

        public Property(int tagKey, Class type, int frameworkMinimumSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.frameworkMinimumSdk = frameworkMinimumSdk;
        }

        public abstract Object getValue(View view);

        // A null flag counts as false.
        public static boolean valuesEqual(Boolean a, Boolean b) {
            return (a != null && a) == (b != null && b);
        }
    }
}
