package com.renlato.vpn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void choiceComesBackAsTheListsConstantsAndIsApplied() {
        assertNull(LocaleUtils.getUserLocale(context));
        LocaleUtils.updateLocale(context, Locale.TRADITIONAL_CHINESE);
        assertSame(Locale.TRADITIONAL_CHINESE, LocaleUtils.getUserLocale(context));
        assertEquals(Locale.TRADITIONAL_CHINESE, context.getResources().getConfiguration().getLocales().get(0));
        LocaleUtils.updateLocale(context, Locale.ENGLISH);
        assertSame(Locale.ENGLISH, LocaleUtils.getUserLocale(context));
        LocaleUtils.updateLocale(context, Locale.CANADA_FRENCH);
        assertEquals(Locale.CANADA_FRENCH, LocaleUtils.getUserLocale(context));
    }

    @Test
    public void systemChoiceIsStoredAsNoChoice() {
        LocaleUtils.updateLocale(context, Locale.ENGLISH);
        LocaleUtils.updateLocale(context, LocaleUtils.getSystemLocale());
        assertNull(LocaleUtils.getUserLocale(context));
    }
}
