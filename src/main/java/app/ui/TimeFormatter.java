/*
 * Static helpers that format times for display: a millisecond span as mm:ss, a seconds count in
 * Korean hour, minute and second units, a past epoch-seconds time as a relative age using string
 * resources, and epoch seconds as a date or date-time in the default time zone.
 */
package app.ui;

import android.content.Context;
import android.text.format.DateUtils;

import com.brandicorp.brandi3.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TimeFormatter {

    public static String formatMinutesSeconds(long ms) {
        // e.g. 125000 ms gives 125 s, 2 minutes and 5 seconds, shown as 02:05; minutes wrap at 60,
        // so 3725000 ms shows 02:05 too.
        long totalSeconds = ms / DateUtils.SECOND_IN_MILLIS;
        long minutes = (int) Math.floor((totalSeconds / 60) % 60);
        long seconds = (int) Math.floor((totalSeconds - (minutes * 60)) % 60);
        return String.format("%02d:%02d", minutes, seconds);
    }

    public static String formatDurationKorean(long duration) {
        // Input is seconds; e.g. 3725 gives 1 hour, (3725 - 3600) / 60 = 2 minutes, and (3725 -
        // 120) % 60 = 5 seconds.
        long hrs = (int) Math.floor((duration / 3600) % 3600);
        long min = (int) Math.floor(((duration - (hrs * 3600)) / 60) % 60);
        long sec = (int) Math.floor((duration - (min * 60)) % 60);

        String timeStr;
        final String format = "%d시간 %d분 %d초";
        // Leading zero units are dropped: 125 gives 2분 5초, 5 gives 5초, and 0 gives 0초.
        if (hrs > 0) {
            timeStr = String.format(format, hrs, min, sec);
        } else if (min > 0) {
            timeStr = String.format("%d분 %d초", min, sec);
        } else if (sec > 0) {
            timeStr = String.format("%d초", sec);
        } else {
            timeStr = "0초";
        }
        return timeStr;
    }



    public static String formatRelativeTime(Context context, long millis) {
        final String ago_just = context.getString(R.string.ago_just);
        final String ago_min = context.getString(R.string.ago_mins);
        final String ago_hrs = context.getString(R.string.ago_hrs);
        final String ago_days = context.getString(R.string.ago_days);
        final String ago_months = context.getString(R.string.ago_months);

        Calendar c_reference = Calendar.getInstance();
        // The argument is epoch seconds, scaled to milliseconds before comparing with now.
        c_reference.setTimeInMillis(millis * DateUtils.SECOND_IN_MILLIS);

        Calendar c_now = Calendar.getInstance();
        c_now.setTimeInMillis(System.currentTimeMillis());

        long diffTime = c_now.getTimeInMillis() - c_reference.getTimeInMillis();

        String diff;
        final long DAY = DateUtils.DAY_IN_MILLIS;
        final long HOUR = DateUtils.HOUR_IN_MILLIS;
        final long MINUTE = DateUtils.MINUTE_IN_MILLIS;

        // Thresholds are strict and counts truncate: 90 minutes gives 1 hour, exactly 24 hours
        // gives 24 hours, 45 days gives 1 month, and a future time falls through to ago_just.
        if (diffTime > (30 * DAY)) {
            diff = (diffTime / (30 * DAY)) + ago_months;
        } else if (diffTime > (1 * DAY)) {
            diff = (diffTime / DAY) + ago_days;
        } else if (diffTime > (1 * HOUR)) {
            int hrs = (int) (diffTime / HOUR);
            diff = hrs + ago_hrs;
        } else if (diffTime > (1 * MINUTE)) {
            diff = (diffTime / MINUTE) + ago_min;
        } else {
            diff = ago_just;
        }

        return diff;
    }

    /**
     * Epoch seconds to yyyy.MM.dd HH:mm in the default time zone, with a new formatter each call.
     */
    public static String formatDateTime(long unixTimeSec) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unixTimeSec * DateUtils.SECOND_IN_MILLIS);
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String dtStr = df.format(c.getTime());
        return dtStr;
    }

    /**
     * Same conversion as formatDateTime, with the time of day left out.
     */
    public static String formatDate(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp * DateUtils.SECOND_IN_MILLIS);
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        String dtStr = df.format(c.getTime());
        return dtStr;
    }
}
