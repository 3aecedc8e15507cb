package com.android.launcher3;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A drop target button whose icon is tinted through a color matrix.
 */
public class ButtonDropTarget extends TextView {
    public Drawable drawable;
    public final ColorMatrix colorMatrix = new ColorMatrix();

    public ButtonDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
