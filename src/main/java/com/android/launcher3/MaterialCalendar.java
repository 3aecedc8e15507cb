package com.android.launcher3;

import com.google.android.material.datepicker.DateSelector;

/**
 * A calendar over the years its constraints allow: it holds the selection, the styles of its
 * items and the month it shows.
 */
public class MaterialCalendar<S> {
    public final DateSelector<S> dateSelector;
    public final CalendarConstraints calendarConstraints;
    public final CalendarStyles styles;
    public Month currentMonth;

    public MaterialCalendar(DateSelector<S> dateSelector, CalendarConstraints calendarConstraints,
            CalendarStyles styles, Month currentMonth) {
        this.dateSelector = dateSelector;
        this.calendarConstraints = calendarConstraints;
        this.styles = styles;
        this.currentMonth = calendarConstraints.clamp(currentMonth);
    }

    public void setCurrentMonth(Month month) {
        currentMonth = month;
    }
}
