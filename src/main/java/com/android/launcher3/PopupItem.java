package com.android.launcher3;

import android.view.View;

/**
 * An entry of a long-press popup: its icon, its label and what a tap on it does.
 */
public abstract class PopupItem implements View.OnClickListener {
    public final int iconResId;
    public final int labelResId;

    public PopupItem(int iconResId, int labelResId) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }
}
