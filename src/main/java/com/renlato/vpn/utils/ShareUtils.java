/*
 * Static typed getters and setters over one private SharedPreferences file named by
 * Constants.SHARE_CFG_NAME. Every method reopens that file through getSharedPreferences and reads
 * or writes a single key.
 */
package com.renlato.vpn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlato.vpn.Constants;

public class ShareUtils {
    private static final String CNF_FILE = Constants.SHARE_CFG_NAME;

    /**
     * Returns defaultValue when the key is absent. SharedPreferences throws ClassCastException
     * when a key was stored with another type, and the same holds for the other getters.
     */
    public static String getStringValue(Context c, String key, String defaultValue) {
        return getSharedPreferences(c).getString(key, defaultValue);
    }

    public static int getIntegerValue(Context c, String key, int defaultValue) {
        return getSharedPreferences(c).getInt(key, defaultValue);
    }

    public static float getFloatValue(Context c, String key, float defaultValue) {
        return getSharedPreferences(c).getFloat(key, defaultValue);
    }

    public static long getLongValue(Context c, String key, long defaultValue) {
        return getSharedPreferences(c).getLong(key, defaultValue);
    }

    public static boolean getBooleanValue(Context c, String key, boolean defaultValue) {
        return getSharedPreferences(c).getBoolean(key, defaultValue);
    }

    public static void setStringValue(Context c, String key, String value) {
        // apply() changes the in-memory values at once and writes to disk in the background
        // without reporting failure. Every setter and removeKey work this way.
        getSharedPreferences(c).edit().putString(key, value).apply();
    }

    public static void setIntegerValue(Context c, String key, int value) {
        getSharedPreferences(c).edit().putInt(key, value).apply();
    }

    public static void setFloatValue(Context c, String key, float value) {
        getSharedPreferences(c).edit().putFloat(key, value).apply();
    }

    public static void setLongValue(Context c, String key, long value) {
        getSharedPreferences(c).edit().putLong(key, value).apply();
    }

    public static void setBooleanValue(Context c, String key, boolean value) {
        getSharedPreferences(c).edit().putBoolean(key, value).apply();
    }

    public static void removeKey(Context c, String key) {
        getSharedPreferences(c).edit().remove(key).apply();
    }

    private static SharedPreferences getSharedPreferences(Context c) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return c.getSharedPreferences(CNF_FILE, Context.MODE_PRIVATE);
    }
}
