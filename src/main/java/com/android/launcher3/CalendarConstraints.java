package com.android.launcher3;

/** The range of months a calendar may show, from start to end, both included. */
public final class CalendarConstraints {
    public final Month start;
    public final Month end;
    public final int yearCount;

    public CalendarConstraints(Month start, Month end) {
        this.start = start;
        this.end = end;
        this.yearCount = end.year - start.year + 1;
    }

    public Month clamp(Month month) {
        if (month.compareTo(start) < 0) {
            return start;
        }
        return month.compareTo(end) > 0 ? end : month;
    }
}
