package com.android.launcher3;

import android.view.View;

/**
 * Owns a view that is shown with an animation.
 */
public class ViewOwner {
    public final View view;
    public boolean shown;

    public ViewOwner(View view) {
        this.view = view;
    }

    public void finishShow() {
        shown = true;
    }
}
