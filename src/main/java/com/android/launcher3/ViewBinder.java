/*
 * Extends ViewHandler for a View subtype with a single bind operation.
 */
package com.android.launcher3;

import android.view.View;

public interface ViewBinder<T extends View> extends ViewHandler<T> {
    void bind();
}
