/*
 * Tests CalendarEventProvider under Robolectric against a fake calendar content provider that is
 * registered under the calendar authority. The fake serves rows from a static list. Each test adds
 * rows timed relative to now, then reads the provider's upcoming events or its next-event summary.
 * The tests cover the time window and order, the filter by chosen calendars, the summary's
 * wording, and the time-zone shift for all-day events. setUp registers the fake, which empties the
 * rows, before it builds the provider, so each test starts with no events.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TimeZone;

import projekt.launcher.App;

@RunWith(RobolectricTestRunner.class)
public class CalendarEventProviderTest {
    /**
     * One minute in milliseconds. Every begin and end offset in these tests is a count of minutes
     * multiplied by this value.
     */
    static final long MINUTE = 60_000L;

    /** The device calendar: serves the instances in ROWS, in EVENT_PROJECTION's order. */
    public static class TestCalendar extends ContentProvider {
        /**
         * The list is static because Robolectric creates the provider instance itself. The tests
         * fill it through add(), and query() reads it.
         */
        public static final List<Object[]> ROWS = new ArrayList<>();

        public static void register() {
            ROWS.clear();
            // The rows are cleared before registering, so rows from an earlier test never leak
            // into the next one.
            Robolectric.setupContentProvider(TestCalendar.class, CalendarContract.AUTHORITY);
        }

        /** begin, title, end, calendar, all-day: minutes from now. */
        public static void add(String title, long beginMinutes, long endMinutes, String calendar, boolean allDay) {
            // The clock the provider reads, half a minute back, so a begin never falls on a whole
            // minute from the provider's own reading, whichever millisecond it reads.
            long now = Calendar.getInstance().getTimeInMillis() - MINUTE / 2;
            // Example: add("Standup", 65, 80, ...) stores a begin of now + 3,900,000 ms and an end
            // of now + 4,800,000 ms. The all-day flag is stored as 1 or 0. The values are in
            // column order because query() copies each row as it is.
            ROWS.add(new Object[]{now + beginMinutes * MINUTE, title, now + endMinutes * MINUTE, calendar, allDay ? 1 : 0});
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The projection, selection and sort order are ignored, so every row comes back. Any
            // filtering or ordering the tests see must come from CalendarEventProvider.
            MatrixCursor cursor = new MatrixCursor(CalendarEventProvider.EVENT_PROJECTION);
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    CalendarEventProvider provider;

    @Before
    public void setUp() {
        TestCalendar.register();
        // The provider is built after the fake is registered, so its calendar queries reach
        // TestCalendar.
        provider = new CalendarEventProvider(RuntimeEnvironment.getApplication());
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (CalendarEventProvider.CalendarEvent event : provider.getUpcomingEvents()) titles.add(event.title);
        return titles;
    }

    @Test
    public void upcomingEventsAreThoseNotOverAndWithinADaySortedByBegin() {
        TestCalendar.add("Later", 120, 180, "Work", false);
        TestCalendar.add("Over", -60, -1, "Work", false);
        TestCalendar.add("Running", -10, 20, "Home", false);
        TestCalendar.add("Next week", 7 * 24 * 60, 7 * 24 * 60 + 30, "Work", false);
        // "Over" ended a minute ago and "Next week" is more than a day ahead, so both are dropped.
        // "Running" has begun but not ended, so it stays and sorts before "Later".
        assertEquals(Arrays.asList("Running", "Later"), titles());

        // This preference holds the chosen calendars. Limiting it to "Home" drops "Later", which
        // is in "Work".
        App.getPrefs().prefs.edit().putStringSet("pref_calendar_events_values",
                new LinkedHashSet<>(Arrays.asList("Home"))).commit();
        assertEquals(Arrays.asList("Running"), titles());
    }

    @Test
    public void summaryCountsMinutesUpAndCutsLongTitles() {
        TestCalendar.add("Quarterly planning review", 30, 60, "Work", false);
        // The title is cut to its first 16 characters, "Quarterly planni", followed by "...". The
        // begin is 29.5 minutes away as the provider reads it, and the summary rounds that up to
        // 30.
        assertEquals("Quarterly planni... in 30 min", provider.getNextEventSummary());

        TestCalendar.ROWS.clear();
        TestCalendar.add("Standup", 65, 80, "Work", false);
        // 65 minutes is written as hours and minutes: 1 hr 5 min.
        assertEquals("Standup in 1 hr 5 min", provider.getNextEventSummary());
    }

    @Test
    public void allDayEventsAreShiftedByTheTimeZoneOffset() {
        // Setting the field directly fixes the offset at +2 hours, whatever the default zone of
        // the machine running the test.
        provider.timeZone = TimeZone.getTimeZone("GMT+02:00");
        TestCalendar.add("Holiday", 180, 180 + 24 * 60, "Home", true);
        long begin = (long) TestCalendar.ROWS.get(0)[0];
        // The all-day begin comes back earlier by the zone offset: 2 hours, which is 120 minutes.
        assertEquals(begin - 120 * MINUTE, provider.getUpcomingEvents().get(0).begin.getTime());
    }
}
