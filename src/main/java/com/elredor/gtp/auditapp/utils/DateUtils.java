package com.elredor.gtp.auditapp.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Conversions between dates and the strings the server and the date fields use. Times sent to the
 * server are in UTC.
 */
public class DateUtils {

    private static final String TAG = "DateUtils";

    /**
     * Date and time as the server sends and expects them, in UTC.
     */
    public static final String API_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Date only, as the performed date is stored and shown.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private DateUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * Milliseconds to the server form in UTC, for example 0 gives "1970-01-01T00:00:00". Null
     * passes through as null.
     */
    public static String dateLongToStringForAPI(Long date) {
        return date == null ? null : convertToUTCString(new Date(date), API_PATTERN);
    }

    /**
     * Reads a UTC date in the given pattern as milliseconds. A null or unreadable string gives 0.
     */
    public static long dateStringToLong(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return utcFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            Log.e(TAG, "Unreadable date " + date + " for pattern " + pattern);
            return 0;
        }
    }

    /**
     * Formats the date in UTC with the given pattern.
     */
    public static String convertToUTCString(Date date, String pattern) {
        return utcFormat(pattern).format(date);
    }

    /**
     * Reads a yyyy-MM-dd date (a longer string with a time after the date is read up to the
     * date) as midnight UTC of that day. An unreadable string gives the current time.
     */
    public static Date convertToDateFromUTCString(String date) {
        try {
            return utcFormat(DATE_PATTERN).parse(date);
        } catch (ParseException e) {
            Log.e(TAG, "Unreadable date " + date);
            return new Date();
        }
    }

    /**
     * A server date and time in UTC (yyyy-MM-dd'T'HH:mm:ss) becomes the yyyy-MM-dd day it falls
     * on in the user's time zone. A plain date has no time to shift and is returned unchanged, as
     * is null.
     */
    public static String convertDateToUserTimezone(String utcDate) {
        if (utcDate == null) {
            return null;
        }
        try {
            Date date = utcFormat(API_PATTERN).parse(utcDate);
            return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
        } catch (ParseException e) {
            return utcDate;
        }
    }

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(UTC);
        return format;
    }
}
