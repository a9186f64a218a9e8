package com.health.diabetes.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current moment for the measure screens, in the "yyyy-MM-dd HH:mm:ss" form that their date-time
 * picker also writes.
 */
public class DateUtil2 {

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String getCurrentDateTime() {
        return getCurrentTime();
    }

    public static String getNowDateTime() {
        return getCurrentTime();
    }

    public static long getNowMillis() {
        return System.currentTimeMillis();
    }
}
