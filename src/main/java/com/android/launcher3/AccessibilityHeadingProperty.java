/*
 * Exposes a view's accessibility-heading flag as a boxed Boolean property, so the generic property
 * store can read, write and compare it like any other view property.
 */
package com.android.launcher3;

import android.view.View;

public class AccessibilityHeadingProperty extends ViewPropertyStore.Property {
    public AccessibilityHeadingProperty(int i, Class cls, int i2) {
        super(i, cls, i2);
    }

    /**
     * The value must be a non-null Boolean; any other object fails the cast, and null fails on
     * unboxing.
     */
    public void setValue(View view, Object obj) {
        view.setAccessibilityHeading(((Boolean) obj).booleanValue());
    }

    @Override
    public Object getValue(View view) {
        return Boolean.valueOf(view.isAccessibilityHeading());
    }

    public boolean valuesDiffer(Object obj, Object obj2) {
        return !valuesEqual((Boolean) obj, (Boolean) obj2);
    }
}
