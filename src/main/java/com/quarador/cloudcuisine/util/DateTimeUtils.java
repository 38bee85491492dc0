/*
 * Converts formatted date text to epoch seconds, and a count of seconds to clock-style text.
 */
package com.quarador.cloudcuisine.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateTimeUtils {

    /**
     * 按格式解析时间，返回秒（不是毫秒）
     */
    public static long stringToLong(String date, String pattern) throws ParseException {
        // Text that does not match the pattern throws ParseException. Dividing the milliseconds by
        // 1000 drops the sub-second part.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000;
    }

    /**
     * 秒数转为 mm:ss，满一小时为 HH:mm:ss
     */
    public static String timeConversion(int seconds) {
        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". 125
        // seconds gives "02:05" with no hours part.
        int hours = seconds / 3600;
        String time = String.format(Locale.CHINA, "%02d:%02d", seconds % 3600 / 60, seconds % 60);
        return hours > 0 ? String.format(Locale.CHINA, "%02d:", hours) + time : time;
    }
}
