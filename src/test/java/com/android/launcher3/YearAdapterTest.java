/*
 * Builds year adapters over a calendar whose constraints span ten years, January of the first year
 * to June of the last. It checks each row's label, content description and text colour, taken from
 * the day, today or selected style. It also checks that clicking a row moves the calendar to that
 * year, clamped to the constraint end.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.SingleDateSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class YearAdapterTest {
    /**
     * The three styles use distinct text colours, so each assertion can tell which style a row
     * received.
     */
    private static final CalendarItemStyle DAY = new CalendarItemStyle(Color.BLACK, Color.WHITE);
    private static final CalendarItemStyle TODAY = new CalendarItemStyle(Color.BLUE, Color.WHITE);
    private static final CalendarItemStyle SELECTED = new CalendarItemStyle(Color.WHITE, Color.BLUE);

    private final int thisYear = UtcDates.getUtcCalendar().get(Calendar.YEAR);
    /**
     * Starting three years back puts the current year at position 3.
     */
    private final int startYear = thisYear - 3;

    private YearAdapter adapter(Long selectedDay) {
        SingleDateSelector selector = new SingleDateSelector();
        if (selectedDay != null) {
            selector.select(selectedDay);
        }
        // Months are zero-based here (0 is January, 5 is June), so the range covers startYear
        // through startYear + 9: ten rows at positions 0 to 9.
        CalendarConstraints constraints = new CalendarConstraints(new Month(startYear, 0), new Month(startYear + 9, 5));
        // The calendar starts on September (month 8) of the current year.
        return new YearAdapter(new MaterialCalendar<>(selector, constraints,
                new CalendarStyles(DAY, TODAY, SELECTED), new Month(thisYear, 8)));
    }

    private TextView bind(YearAdapter adapter, int position) {
        // A new holder per bind keeps rows from sharing view state.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return (TextView) holder.itemView;
    }

    @Test
    public void rowsAreTheAllowedYearsStyledAndClickable() {
        Calendar selected = UtcDates.getUtcCalendar();
        selected.set(startYear + 1, Calendar.MARCH, 4);
        // The selected day falls in startYear + 1, so position 1 should use the selected style.
        YearAdapter adapter = adapter(selected.getTimeInMillis());
        assertEquals(10, adapter.getItemCount());

        TextView first = bind(adapter, 0);
        assertEquals(String.valueOf(startYear), first.getText().toString());
        assertEquals("Navigate to year " + startYear, first.getContentDescription().toString());
        assertEquals(DAY.textColor, first.getCurrentTextColor());
        assertEquals(SELECTED.textColor, bind(adapter, 1).getCurrentTextColor());
        // Position 3 is the current year and gets the today style.
        assertEquals(TODAY.textColor, bind(adapter, 3).getCurrentTextColor());

        TextView last = bind(adapter, 9);
        // Clicking the last row targets September of startYear + 9, which lies past the June end
        // and so is clamped.
        last.performClick();
        assertEquals(startYear + 9, adapter.materialCalendar.currentMonth.year);
        // September of the last year lies past the June end, so the move stops at the end.
        assertEquals(5, adapter.materialCalendar.currentMonth.month);
    }
}
