package com.health.diabetes.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date ranges and parts in the "yyyy-MM-dd" form: the current month, the Monday-to-Sunday week of a
 * date, and the year, month and day of a "yyyy-MM-dd[ HH:mm:ss]" text.
 */
public class DateUtils {

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static String getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    public static String getLastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar);
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    public static String getWeekStart(String date) {
        Calendar calendar = parse(date);
        // Monday is the first day of the week: Sunday steps back six days.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return format(calendar);
    }

    public static String getWeekEnd(String date) {
        Calendar calendar = parse(getWeekStart(date));
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return format(calendar);
    }

    public static String getYear(String date) {
        return date.split("[- ]")[0];
    }

    public static String getMonth(String date) {
        return date.split("[- ]")[1];
    }

    public static String getDay(String date) {
        return date.split("[- ]")[2];
    }
}
