/*
 * Date helpers built on a new Locale.CHINA SimpleDateFormat for each call, in the default time
 * zone. They turn millisecond timestamps and second counts into display strings and describe a
 * timestamp string as elapsed time.
 */
package com.base.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：日期工具，时间戳均为毫秒
 */
public class DateUtil {
    public static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        // A fresh formatter is made on each call, since a SimpleDateFormat instance is not safe to
        // share across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date now() {
        return new Date();
    }

    public static Calendar calendar() {
        return Calendar.getInstance();
    }

    public static String getCurYear() {
        return String.valueOf(calendar().get(Calendar.YEAR));
    }

    /**
     * 当前月份，1 到 12
     */
    public static int month() {
        // Calendar.MONTH counts from 0, so January becomes 1.
        return calendar().get(Calendar.MONTH) + 1;
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurDateStr() {
        return format(FORMAT_FULL, now());
    }

    /**
     * 把 yyyy-MM-dd HH:mm:ss 的时间说成离现在多久：刚刚、n分钟前、n小时前、n天前，
     * 超过 30 天显示日期；不是这种格式时原样返回
     */
    public static String getInterval(String time) {
        Date date;
        try {
            date = new SimpleDateFormat(FORMAT_FULL, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        // Example: a time 7,500 seconds ago gives 7500/3600 = 2, shown as "2小时前"; a future time
        // gives a negative count and falls into "刚刚".
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 86400L * 30) {
            return seconds / 86400 + "天前";
        }
        return format("yyyy-MM-dd", date);
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        // A null Long fails on unboxing with a NullPointerException.
        return format(FORMAT_FULL, new Date(millisecond));
    }

    /**
     * 毫秒时间戳转 MM-dd
     */
    public static String getDateTimeFromMMDD(Long millisecond) {
        return format("MM-dd", new Date(millisecond));
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm
     */
    public static String getStandardTime(long millisecond) {
        return format("yyyy-MM-dd HH:mm", new Date(millisecond));
    }

    /**
     * 秒数转 分:秒，如 75 → 01:15
     */
    public static String converMS(long seconds) {
        // Minutes are not capped at 59: 3,700 seconds gives "61:40".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 秒数转 时:分:秒，如 3675 → 01:01:15
     */
    public static String converHMS(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 毫秒时间戳（字符串）按给定格式输出，格式为空时用 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(String millisecond, String pattern) {
        if (EmptyUtils.isEmpty(pattern)) {
            pattern = FORMAT_FULL;
        }
        // Long.parseLong throws NumberFormatException for a null or non-numeric string.
        return format(pattern, new Date(Long.parseLong(millisecond)));
    }
}
