package com.android.launcher3;

/** The styles a calendar gives its items: a plain day, today, and a selected year. */
public final class CalendarStyles {
    public final CalendarItemStyle day;
    public final CalendarItemStyle today;
    public final CalendarItemStyle selectedYear;

    public CalendarStyles(CalendarItemStyle day, CalendarItemStyle today, CalendarItemStyle selectedYear) {
        this.day = day;
        this.today = today;
        this.selectedYear = selectedYear;
    }
}
