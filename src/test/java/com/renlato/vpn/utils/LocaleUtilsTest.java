/*
 * Choosing the system locale after an explicit English choice must leave no stored user choice, so
 * getUserLocale returns null rather than a locale. The English step first makes sure something had
 * been stored.
 */
package com.renlato.vpn.utils;

import static org.junit.Assert.assertNull;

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
    public void systemChoiceIsStoredAsNoChoice() {
        LocaleUtils.updateLocale(context, Locale.ENGLISH);
        LocaleUtils.updateLocale(context, LocaleUtils.getSystemLocale());
        assertNull(LocaleUtils.getUserLocale(context));
    }
}
