package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A launcher item's text view, in the secondary face; the popups open anchored to one.
 */
public class BubbleTextView extends TextView {
    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.loadSecondaryTypeface(this::setTypeface);
    }
}
