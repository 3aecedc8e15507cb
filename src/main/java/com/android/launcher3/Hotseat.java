package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The dock at the bottom of the workspace; its layout holds the docked items.
 */
public class Hotseat extends FrameLayout {

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getLayout() {
        return findViewById(projekt.launcher.R.id.hotseat_layout);
    }
}
