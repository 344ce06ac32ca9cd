/*
 * Routes app logging through one class. The Throwable form hands the throwable on as well, so its
 * stack trace is logged.
 */
package com.renlato.vpn.utils;

/**
 * Thin wrapper over android.util.Log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, Throwable e) {
        android.util.Log.e(tag, e.getMessage(), e);
    }
}
