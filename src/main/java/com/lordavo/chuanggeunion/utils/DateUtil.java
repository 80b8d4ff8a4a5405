package com.lordavo.chuanggeunion.utils;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    private final static String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * date转为String类型
     *
     * @param date    date
     * @param formatString yyyy-MM-dd HH:mm:ss
     * @param locale  Locale.CHINA
     * @param timeZone TimeZone.getDefault()
     * @return 格式化后的字符串
     */
    public static String formatDate(Date date, String formatString,
                                    Locale locale, TimeZone timeZone) {
        // The pattern is read with this locale, and the next line makes the output use the zone
        // given rather than the device's default zone.
        SimpleDateFormat format = new SimpleDateFormat(formatString, locale);
        format.setTimeZone(timeZone);
        return format.format(date);

    }

    /**
     * date转为String类型
     *
     * @param date  date
     * @param format yyyy-MM-dd HH:mm:ss
     * @return 格式化后的字符串
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        return formatter.format(date);
    }

    public static String convertTime(String time) {
        // The input is whole seconds as text. Multiplying by 1000 gives the milliseconds that Date
        // takes, e.g. "60" becomes 60000. Text that is not a number throws NumberFormatException.
        long millis = Long.valueOf(time) * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_FORMAT,
                Locale.CHINA);
        String date = formatter.format(new Date(millis));
        return date;
    }

    /**
     * 时间戳转String
     *
     * @param seconds 时间戳,单位是秒
     * @param format 转换格式
     */
    public static String convertTime(long seconds, String format) {
        // seconds is turned into milliseconds, e.g. 90 becomes 90000.
        long millis = seconds * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat(format,
                Locale.CHINA);
        String date = formatter.format(new Date(millis));
        return date;
    }
    /**
     * @param time 日期String
     * @param format 转换格式
     * @return 毫秒时间戳,解析失败返回0
     */
    public static long getTimeStamp(String time,String format){

        SimpleDateFormat formatter = new SimpleDateFormat(format,
                Locale.CHINA);
        try {
            Date date = formatter.parse(time);
            return date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This is reached only when parsing fails. 0 is then returned, and it means the same as a
        // real epoch timestamp.
        return 0;

    }


    /**
     * 获取当月1日到月最后一天的天数
     */
    public static int getCurrentMonthDay() {

        Calendar calendar = Calendar.getInstance();
        // Day 1 and then a roll of -1 wraps to the last day of the same month, because roll never
        // changes the month. A leap-year February gives 29.
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 根据年月,获取当月1日到月最后一天的天数
     *
     * @param year
     * @param month
     */
    public static int getDaysByYearMonth(int year, int month) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar counts months from zero, so month here runs 1 to 12, e.g. 2 selects February.
        calendar.set(Calendar.MONTH, month - 1);
        // Day 1 is set before the roll computes the fields, so today's day, such as 31, cannot
        // push the month forward.
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 获取当前年月日
     *
     * @param dateformat 例 yyyy-MM-dd HH:mm:ss、yyyy.MM.dd G 'at' HH:mm:ss z、
     *                   EEE, MMM d, ''yy、h:mm a
     *                   、hh 'o''clock' a, zzzz、K:mm a, z 、yyyyy.MMMMM.dd
     *                   GGG hh:mm aaa
     * @return 按格式输出的当前时间
     */
    public static String getDateNow(String dateformat) {
        Date date = new Date();
        // A null or empty pattern falls back to DEFAULT_FORMAT.
        if (TextUtils.isEmpty(dateformat)) {
            dateformat = DEFAULT_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
        return sdf.format(date);
    }

    /**
     * 字符串时间格式转换
     *
     * @param srcFrmDate    源格式
     * @param desFrmDate    目标格式
     * @param str           待转换的时间字符串
     * @return String
     */
    public static String formatString(String srcFrmDate,
                                      String desFrmDate, String str) {
        // Input that is null, empty or fails to parse is returned unchanged.
        String desDT = str;
        try {
            if (null != str && !"".equals(str)) {

                SimpleDateFormat format = new SimpleDateFormat(srcFrmDate,
                        Locale.CHINA);
                Date date = format.parse(str);

                format = new SimpleDateFormat(desFrmDate, Locale.CHINA);
                desDT = format.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return desDT;
    }

    /**
     * @param addDay 对比的天数
     * @param format 日期格式
     * @return String 返回比对日期
     */
    public static String getDateAdd(int addDay, String format) {
        Long curTimes;
        Long addTime;
        Long newTimes;
        Date date = new Date();
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // Going through the string and back drops the milliseconds, so the count starts from a
        // whole second.
        String dateString = sDateFormat.format(date);
        Timestamp beginTime = Timestamp.valueOf(dateString);
        curTimes = beginTime.getTime();
        // One day is 86400 seconds. The cast to long comes before the multiply, so a large addDay
        // does not overflow int. A negative addDay moves back, e.g. -1 gives yesterday.
        addTime = (long) 86400 * addDay;
        newTimes = curTimes + (addTime * 1000);
        beginTime.setTime(newTimes);
        sDateFormat = new SimpleDateFormat(format);
        return sDateFormat.format(beginTime);

    }
}
