package com.android.launcher3;

import android.content.Context;

/**
 * The calendar's click handler: the smartspace one under its other name.
 */
public class CalendarClickHandler extends SmartspaceClickHandler {
    public CalendarClickHandler(Context context) {
        super(context);
    }
}
