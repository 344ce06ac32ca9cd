/*
 * Formats a millisecond duration as hours, minutes and seconds; for example, 3725000 gives 1, 2
 * and 5, printed as 01h 02m 05s. Hours above 99 print with more digits.
 */
package com.renlato.vpn.utils;

import java.util.Locale;

public class Util {
    private static final long second = 1000;
    private static final long minute = second * 60;
    private static final long hour = minute * 60;

    public static String format(long time) {
        long h = time / hour;
        long temp = time % hour;
        long m = temp / minute;
        temp = temp % minute;
        long s = temp / second;
        return String.format(Locale.getDefault(), "%02dh %02dm %02ds", h, m, s);
    }
}
