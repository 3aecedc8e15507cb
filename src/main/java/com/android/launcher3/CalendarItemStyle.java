package com.android.launcher3;

import android.widget.TextView;

/** Text and background colours of one kind of calendar item. */
public final class CalendarItemStyle {
    public final int textColor;
    public final int backgroundColor;

    public CalendarItemStyle(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public void apply(TextView view) {
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
    }
}
