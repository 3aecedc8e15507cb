package com.android.launcher3;

import android.view.View;

/** Moves the adapter's calendar to the same month of the clicked year, within its constraints. */
public final class YearClickListener implements View.OnClickListener {
    public final YearAdapter adapter;
    public final int year;

    public YearClickListener(YearAdapter adapter, int year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public void onClick(View view) {
        MaterialCalendar<?> calendar = adapter.materialCalendar;
        Month moveTo = new Month(year, calendar.currentMonth.month);
        calendar.setCurrentMonth(calendar.calendarConstraints.clamp(moveTo));
    }
}
