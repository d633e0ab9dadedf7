/*
 * Formats a count of seconds as "MM : SS", with minutes taken modulo 60 so hours are dropped: 3725
 * becomes "02 : 05".
 */
package net.telvino.operator.util;

public class TimeFormatter {

    public static String formatSecondsToTime(int time) {
        int sec = time % 60;
        int min = (time / 60) % 60;

        return twoDigitString(min) + " : " + twoDigitString(sec);
    }

    private static String twoDigitString(long number) {

        if (number == 0) {
            return "00";
        }

        if (number / 10 == 0) {
            return "0" + number;
        }

        return String.valueOf(number);
    }
}
