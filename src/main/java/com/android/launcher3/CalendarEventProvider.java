/*
 * Queries the Android calendar provider for event instances in a six-hour window starting now,
 * drops those from calendars outside the saved selection, keeps ones that have not ended and begin
 * within 24 hours, and returns them sorted by start time. getCalendarNames lists calendar names,
 * and getNextEventSummary formats the first upcoming event as a shortened title plus the time
 * until it starts. A missing calendar permission surfaces as SecurityException, which both query
 * methods turn into an empty result.
 */
package com.android.launcher3;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import projekt.launcher.App;
import projekt.launcher.R;

public class CalendarEventProvider {
    public Context context;
    public ContentResolver contentResolver;

    /**
     * Captured once at construction; its offset is used to shift all-day events to local midnight.
     */
    public TimeZone timeZone = TimeZone.getDefault();

    /**
     * Events sort by begin time only; compareTo casts its argument, so comparing against any other
     * type throws ClassCastException.
     */
    public static class CalendarEvent implements Comparable {
        public String title;
        public Date begin, end;

        @SuppressLint("SimpleDateFormat") public SimpleDateFormat sdfShowTime = new SimpleDateFormat("h:mm a");
        @SuppressLint("SimpleDateFormat") public SimpleDateFormat sdfShowEndTime = new SimpleDateFormat("HH:mm");
        public Context context;

        public CalendarEvent(Context ctx, String title, Date begin, Date end) {
            this.context = ctx;
            this.title = title;
            this.begin = begin;
            this.end = end;
        }

        @Override
        public int compareTo(Object o) {
            CalendarEvent event = (CalendarEvent) o;
            return this.begin.compareTo(event.begin);
        }
    }

    public static final String[] CALENDAR_PROJECTION = new String[] {
            CalendarContract.Calendars.NAME
    };

    /**
     * Column order is relied upon: getUpcomingEvents reads begin, title, end, calendar display
     * name and the all-day flag by indexes 0 to 4.
     */
    public static final String[] EVENT_PROJECTION = new String[]{
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.END,
            CalendarContract.Instances.CALENDAR_DISPLAY_NAME,
            CalendarContract.Instances.ALL_DAY
    };

    public CalendarEventProvider(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    public final List<CalendarEvent> getUpcomingEvents() {
        List<CalendarEvent> eventList = new ArrayList<>();

        long currentTime = Calendar.getInstance().getTime().getTime();
        // Offset of the default zone at this instant, daylight saving included; e.g. 7,200,000 ms
        // for UTC+2.
        long offset = timeZone.getOffset(currentTime);

        try {
            Date date = new Date();

            Calendar c2 = GregorianCalendar.getInstance();
            c2.setTime(date);

            // set() replaces the date, hour and minute but leaves the seconds and milliseconds
            // from getInstance(), so startTime is effectively the current moment.
            Calendar calendar = Calendar.getInstance();
            calendar.set(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH),
                    c2.get(Calendar.HOUR_OF_DAY), c2.get(Calendar.MINUTE));

            long startTime = calendar.getTimeInMillis();
            // The query window is six hours, e.g. 14:05 to 20:05.
            calendar.add(Calendar.HOUR_OF_DAY, 6);
            long endTime = calendar.getTimeInMillis();

            Uri label = CalendarContract.Instances.CONTENT_URI;
            Uri.Builder builder = label.buildUpon();
            // Instances.CONTENT_URI expects the range as two appended path segments, begin then
            // end, in milliseconds.
            ContentUris.appendId(builder, startTime);
            ContentUris.appendId(builder, endTime);

            Cursor cursor = contentResolver.query(builder.build(),
                    EVENT_PROJECTION,
                    null,
                    null,
                    null);

            if (cursor != null) {
                // Defaults to an empty set when the preference was never saved, which turns
                // filtering off.
                Set<String> calendars = App.getPrefs()
                        .prefs
                        .getStringSet("pref_calendar_events_values", new LinkedHashSet<>());

                while (cursor.moveToNext()) {
                    long begin_in_utc = cursor.getLong(0);
                    String eventName = cursor.getString(1);
                    long end_in_utc = cursor.getLong(2);
                    String calendarName = cursor.getString(3);
                    boolean isAllDay = cursor.getInt(4) > 0;

                    // An empty selection means events from every calendar are shown
                    if (calendars.size() != 0 && !calendars.contains(calendarName)) {
                        continue;
                    }

                    Calendar beginTime = Calendar.getInstance();
                    Calendar endingTime = Calendar.getInstance();

                    // All-day instances are stored at UTC midnight; subtracting the offset moves
                    // them to local midnight, e.g. with UTC+2 a 00:00 UTC begin becomes 22:00 UTC
                    // the day before, which is 00:00 local.
                    if(isAllDay) {
                        begin_in_utc -= offset;
                        end_in_utc -= offset;
                    }

                    beginTime.setTimeInMillis(begin_in_utc);
                    endingTime.setTimeInMillis(end_in_utc);

                    // Both differences are in milliseconds, not seconds, and are negative for
                    // times already past.
                    long secondsToBeginTime = begin_in_utc - currentTime;
                    long secondsToEndTime = end_in_utc - currentTime;

                    // Keeps events that have not ended yet and begin no more than 86,400,000 ms
                    // (24 hours) from now, so an event already in progress still qualifies.
                    if (secondsToEndTime > 0 && secondsToBeginTime <= 86_400_000L) {
                        eventList.add(new CalendarEvent(context, eventName, beginTime.getTime(),
                                endingTime.getTime()));
                    }
                }
                cursor.close();
            }

            Collections.sort(eventList);

            return eventList;
        } catch (SecurityException se) {
            return new ArrayList<>();
        }
    }

    public LinkedHashSet<String> getCalendarNames() {
        // The linked set keeps calendars in cursor order and collapses duplicate names.
        LinkedHashSet<String> calendarNames = null;

        try {
            calendarNames = new LinkedHashSet<>();

            Cursor cursor = context.getContentResolver()
                    .query(CalendarContract.Calendars.CONTENT_URI,
                            CALENDAR_PROJECTION,
                            null,
                            null,
                            "");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    calendarNames.add(cursor.getString(0));
                }
                cursor.close();
            }
        } catch (SecurityException se) {
            calendarNames = new LinkedHashSet<>();
        }

        return calendarNames;
    }

    public String getNextEventSummary() {
        StringBuilder eventSummary = new StringBuilder();

        // Requires at least one upcoming event, otherwise get(0) throws; titles longer than 16
        // characters are cut to 16 plus an ellipsis.
        String eventTitle = getUpcomingEvents().get(0).title;
        if(eventTitle.length() > 16) {
            eventTitle = eventTitle.substring(0, 16) + "...";
        }

        eventSummary.append(eventTitle).append(" ");

        long eventBegin = getUpcomingEvents().get(0).begin.getTime();
        long currentTime = Calendar.getInstance().getTime().getTime();
        long offset = timeZone.getOffset(currentTime);
        long secondsToBeginTime = eventBegin - currentTime;

        // minutes is the remainder within the hour and hours the whole hours, both truncated; e.g.
        // 5,370,000 ms gives 89 minutes, so minutes 29 and hours 1.
        long minutes = (secondsToBeginTime / 60000) % 60;
        long hours = secondsToBeginTime / 3600000;

        // Rounds the partial minute up, so the example above shows 1 hour and 30 minutes, and an
        // event 20 seconds away shows 1 minute.
        minutes++;

        if(hours > 0 && minutes >= 1) {
            eventSummary.append(String.format(context.getString(R.string.smartspace_combined_hours),
                    hours)).append(" ")
                    .append(String.format(context.getString(R.string.smartspace_combined_mins),
                            minutes));
        } else if(hours > 0) {
            eventSummary.append(String.format(context.getString(R.string.smartspace_event_hours), hours));
        } else if (minutes >= 1) {
            eventSummary.append(String.format(context.getString(R.string.smartspace_event_minutes),
                    minutes));
        }

        return eventSummary.toString();
    }
}
