/*
 * Formats and parses dates with SimpleDateFormat; two shared default-locale patterns serve today's
 * date and the recent-dates list, while the other methods build a formatter per call.
 */
package com.renvavan.cncnews.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理工具
 *
 */
public class DateUtils {

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static String getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 0);
        return dateFormat.format(calendar.getTime());
    }

    public static String formatMillis(long millis, String formater) {
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat(formater);
        return format.format(date);
    }

    /**
     * Returns numDays + 1 timestamps, oldest first, each at the current time of day: numDays 2
     * gives two days ago, yesterday, then now. A negative count gives an empty list.
     */
    public static ArrayList<String> getRecentDates(int numDays) {
        ArrayList<String> recentDates = new ArrayList<String>();

        for (int i = numDays; i >= 0; --i) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -i);
            recentDates.add(dateTimeFormat.format(calendar.getTime()));
        }

        return recentDates;
    }

    /**
     * Returns null when the text is null or does not parse; the formatter is built outside the
     * try, so a bad pattern still throws.
     */
    public static Date parseDate(String dateStr, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date destDate = null;
        try {
            destDate = sdf.parse(dateStr);
        } catch (Exception e) {
        }
        return destDate;
    }
}
