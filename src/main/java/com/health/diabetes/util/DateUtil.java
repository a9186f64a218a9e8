/*
 * Formats the current time as yyyy-MM-dd in the default time zone, creating a fresh
 * SimpleDateFormat on each call.
 */
package com.health.diabetes.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getCurrentDate() {
        long time=System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date(time);
        return format.format(date);
    }
}
