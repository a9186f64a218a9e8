/*
 * Puts reminders into the system calendar and reads them back through the calendar provider.
 * addCalendarEvent gets a calendar id from getCalendarAccount, which finds or creates one. It then
 * inserts the event and a reminder row tied to the new event's id. queryCalendarEvents lists the
 * events of one calendar id, and deleteCalendarEvent removes one event by id. Each public method
 * checks the runtime calendar permission first; without it, it returns -1, -2 or null as its
 * comment states.
 */
package com.health.diabetes.util;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.content.ContextCompat;

import com.health.diabetes.view.calendar.CalendarEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Reminders as events of the system calendar, through the calendar provider. Results: 0 done, -1
 * failed, -2 the calendar permission is missing.
 */
public class CalendarUtils {

    /**
     * Used as the name, account name, display name and owner of the calendar this class creates.
     */
    private static final String ACCOUNT_NAME = "diabetes";

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The id of the first calendar on the device, or of a local one added for the app when there is
     * none; -1 without permission or when none can be had.
     */
    public static long getCalendarAccount(Context context) {
        // Both permissions are needed, because the method may read the table and then insert into
        // it.
        if (!granted(context, Manifest.permission.READ_CALENDAR) || !granted(context, Manifest.permission.WRITE_CALENDAR)) {
            return -1;
        }
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                // moveToFirst is false on an empty table, and the method then goes on to create a
                // calendar. The cursor is closed in the finally block even when the id is
                // returned.
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The calendar provider accepts calendar inserts only from a sync adapter. The URI
        // therefore marks the caller as one and carries the local account name and type as query
        // parameters.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = context.getContentResolver().insert(uri, values);
        // parseId reads the new row's id from the end of the returned URI.
        return created == null ? -1 : ContentUris.parseId(created);
    }

    /**
     * Adds the event with an alert advanceTime minutes before its start.
     */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        // Only WRITE_CALENDAR is checked here. getCalendarAccount also needs READ_CALENDAR, and
        // without it the result is -1, not -2.
        if (!granted(context, Manifest.permission.WRITE_CALENDAR)) {
            return -2;
        }
        long calendarId = getCalendarAccount(context);
        if (calendarId < 0) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        values.put(CalendarContract.Events.DTSTART, event.getStart());
        if (event.getRRule() == null) {
            values.put(CalendarContract.Events.DTEND, event.getEnd());
        } else {
            // A repeating event has a duration instead of an end.
            values.put(CalendarContract.Events.DURATION, "PT" + Math.max(1, (event.getEnd() - event.getStart()) / 1000) + "S");
            values.put(CalendarContract.Events.RRULE, event.getRRule());
        }
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        if (eventUri == null) {
            return -1;
        }
        ContentValues reminder = new ContentValues();
        // The reminder is linked to the event through the id parsed from the event's URI.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // For example, an advanceTime of 15 raises the alert 15 minutes before the start.
        reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // If only the reminder insert fails, the event stays in the calendar and the result is
        // still -1.
        return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null ? -1 : 0;
    }

    /**
     * The events of the calendar, or null without permission or when the provider gives nothing.
     */
    public static List<CalendarEvent> queryCalendarEvents(Context context, long calendarId) {
        if (!granted(context, Manifest.permission.READ_CALENDAR)) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                        CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
                        CalendarContract.Events.RRULE},
                CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{String.valueOf(calendarId)}, null);
        if (cursor == null) {
            return null;
        }
        List<CalendarEvent> events = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // The indexes follow the projection order above. advanceTime is 0 because
                // reminders are not read, and the repeat rule is null for a single event.
                CalendarEvent event = new CalendarEvent(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getLong(4), cursor.getLong(5), 0, cursor.getString(6));
                event.setId(cursor.getLong(0));
                events.add(event);
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /**
     * The number of events removed, or -2 without permission.
     */
    public static int deleteCalendarEvent(Context context, long eventId) {
        if (!granted(context, Manifest.permission.WRITE_CALENDAR)) {
            return -2;
        }
        // Returns the number of rows deleted, which is 0 when no event has this id.
        return context.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
    }
}
