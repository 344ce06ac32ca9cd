/*
 * Reads and writes the stored language choice and pushes it into a context's resources;
 * getUserLocale and updateLocale are the two ends of that round trip.
 */
package com.renlato.vpn.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The language the user chose, kept as a language tag in ShareUtils; "" stands for the system
 * language.
 */
public class LocaleUtils {
    private static final String SHARE_LOCALE_KEY = "user_locale";

    /**
     * Null while the system language is used. English and Traditional Chinese come back as the
     * Locale constants, which LangItemBean compares by identity.
     */
    public static Locale getUserLocale(Context context) {
        String tag = ShareUtils.getStringValue(context, SHARE_LOCALE_KEY, "");
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // Example: Locale.ENGLISH is stored as the tag en and read back here as the same constant
        // object, not an equal copy.
        if (tag.equals(Locale.ENGLISH.toLanguageTag())) {
            return Locale.ENGLISH;
        }
        if (tag.equals(Locale.TRADITIONAL_CHINESE.toLanguageTag())) {
            return Locale.TRADITIONAL_CHINESE;
        }
        // Any other tag builds a new Locale. forLanguageTag does not return null, so an unknown
        // tag still gives a Locale.
        return Locale.forLanguageTag(tag);
    }

    /**
     * The system's language, which the app's own configuration changes leave alone.
     */
    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * Stores the choice and applies it to the context's resources. The object getSystemLocale
     * returns is stored as "", so the choice follows later system changes.
     */
    public static void updateLocale(Context context, Locale locale) {
        // The == test compares identity, so an equal Locale made elsewhere is stored as its tag. A
        // null locale throws here.
        ShareUtils.setStringValue(context, SHARE_LOCALE_KEY,
                locale == getSystemLocale() ? "" : locale.toLanguageTag());
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        // The copy of the current configuration means only the locale changes.
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
