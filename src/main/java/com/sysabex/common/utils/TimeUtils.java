/*
 * Time helpers built on the default time zone's offset and on Device's GMT clock.
 */
package com.sysabex.common.utils;

import com.sysabex.common.Device;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    public static long getUTCOffset() {
        TimeZone tz = TimeZone.getDefault();
        // getOffset returns milliseconds, including daylight saving at the current instant, e.g.
        // 7200000 for two hours ahead of UTC.
        long utcOffsetSeconds = tz.getOffset((new Date()).getTime());

        return utcOffsetSeconds;
    }

    // Current time shifted back by the local time zone offset.
    public static long getUTCZeroInMilliseconds() {
        long utcOffsetSeconds = getUTCOffset();

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        return calendar.getTimeInMillis() - utcOffsetSeconds;
    }

    public static long getTimeInMilliseconds() {
        return Device.currentGMTTimeInMills();
    }

    public static long getUTCZeroInSeconds() {
        // Integer division drops the sub-second part.
        return getUTCZeroInMilliseconds() / 1000;
    }

    private TimeUtils() {

    }
}
