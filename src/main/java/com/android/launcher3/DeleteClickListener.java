package com.android.launcher3;

import android.view.View;
import android.widget.CheckBox;

/** A tap on an overview row flips the row's delete box, while the box is enabled. */
public final class DeleteClickListener implements View.OnClickListener {
    public final CheckBox delete;

    public DeleteClickListener(CheckBox delete) {
        this.delete = delete;
    }

    @Override
    public void onClick(View v) {
        if (delete.isEnabled()) delete.toggle();
    }
}
