package com.android.launcher3;

import android.view.View;

/**
 * Handles a view of type T.
 */
public interface ViewHandler<T extends View> {
}
