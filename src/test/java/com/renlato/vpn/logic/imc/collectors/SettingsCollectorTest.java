/*
 * Checks the byte layout that SettingsCollector produces and the raw form of DeviceIdAttribute.
 * Settings are written through Robolectric's settings provider, then read back from the encoding
 * with a DataInputStream.
 */
package com.renlato.vpn.logic.imc.collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.renlato.vpn.logic.imc.attributes.DeviceIdAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/** V13: the device's settings measured and encoded; the device id's encoding. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCollectorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void measurementHoldsTheFoundSettingsEncoded() throws Exception {
        ContentResolver resolver = context.getContentResolver();
        // The same name is set in Secure and in System. The expected output shows that the Secure
        // value is chosen and that the name keeps the case it was asked for.
        Settings.Secure.putString(resolver, "default_input_method", "com.example/.Keys");
        Settings.System.putString(resolver, "default_input_method", "ignored");
        Settings.System.putString(resolver, "screen_off_timeout", "30000");
        byte[] encoding = new SettingsCollector(context,
                new String[]{"DEFAULT_INPUT_METHOD", "no_such_setting", "screen_off_timeout"}).getMeasurement().getEncoding();
        // Count, then name and value pairs with 2-byte lengths: readUTF reads that form for plain text.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(encoding));
        assertEquals(2, in.readInt());
        assertEquals("DEFAULT_INPUT_METHOD=com.example/.Keys", in.readUTF() + "=" + in.readUTF());
        assertEquals("screen_off_timeout=30000", in.readUTF() + "=" + in.readUTF());
        // No bytes remain: the unknown name added nothing, and the count of 2 covers only the
        // settings that were found.
        assertEquals(0, in.available());

        DeviceIdAttribute id = new DeviceIdAttribute();
        id.setDeviceId("a1b2");
        // The device id is encoded as the bytes of its characters alone, with no length prefix.
        assertArrayEquals(new byte[]{'a', '1', 'b', '2'}, id.getEncoding());
    }

    @Test
    public void noNamesGiveNoMeasurementAndNoneFoundAnEmptyOne() {
        assertNull(new SettingsCollector(context, new String[0]).getMeasurement());
        // Four zero bytes are the int count 0, with no pairs after it.
        assertArrayEquals(new byte[4], new SettingsCollector(context, new String[]{"no_such_setting"}).getMeasurement().getEncoding());
    }
}
