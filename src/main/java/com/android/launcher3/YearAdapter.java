/*
 * Supplies one clickable text cell per year for a calendar's year grid, taking the year range from
 * the owning MaterialCalendar's constraints. Position 0 maps to the start year and each later
 * position adds one, so the item count is the constraints' year count. Each bound cell is styled
 * as today, a plain day or a selected year by checking the current UTC year and the date
 * selector's selected days. Clicking a cell hands its year to a YearClickListener.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

import projekt.launcher.R;

public class YearAdapter extends RecyclerView.Adapter {
  public final MaterialCalendar<?> materialCalendar;

  public YearAdapter(MaterialCalendar<?> materialCalendar) {
    this.materialCalendar = materialCalendar;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_year, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ViewHolder holder = (ViewHolder) viewHolder;
    // For example, position 3 shows the start year plus 3.
    int year = materialCalendar.calendarConstraints.start.year + position;
    String description = holder.yearView.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
    holder.yearView.setText(String.format(Locale.getDefault(), "%d", year));
    holder.yearView.setContentDescription(String.format(description, year));
    CalendarStyles styles = materialCalendar.styles;
    CalendarItemStyle itemStyle;
    // The same Calendar is reused in the loop below, so it holds the current time only for this
    // first comparison.
    Calendar calendar = UtcDates.getUtcCalendar();
    if (calendar.get(Calendar.YEAR) == year) {
      itemStyle = styles.today;
    } else {
      itemStyle = styles.day;
    }
    // A year containing any selected day is drawn with the selected style.
    for (Long selected : materialCalendar.dateSelector.getSelectedDays()) {
      calendar.setTimeInMillis(selected);
      if (calendar.get(Calendar.YEAR) == year) {
        // Further matches set the same style again, so several selected days in one year change
        // nothing.
        itemStyle = styles.selectedYear;
      }
    }
    itemStyle.apply(holder.yearView);
    holder.yearView.setOnClickListener(new YearClickListener(this, year));
  }

  @Override
  public int getItemCount() {
    return materialCalendar.calendarConstraints.yearCount;
  }

  /**
   * Subtracts the start year, mapping a year value back to its adapter position, the inverse of
   * the mapping in onBindViewHolder.
   */
  public int positionToIndex(int position) {
    return position - this.materialCalendar.calendarConstraints.start.year;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public final TextView yearView;

    public ViewHolder(TextView y) {
      super(y);
      yearView = y;
    }
  }
}
