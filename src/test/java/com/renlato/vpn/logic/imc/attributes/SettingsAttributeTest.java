package com.renlato.vpn.logic.imc.attributes;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsAttributeTest {
    @Test
    public void encodingIsBigEndianWithUtf8ByteLengthsInTheOrderAdded() {
        SettingsAttribute attribute = new SettingsAttribute();
        attribute.addSetting("b", "é");
        attribute.addSetting("a", "");
        assertArrayEquals(new byte[]{0, 0, 0, 2, 0, 1, 'b', 0, 2, (byte) 0xC3, (byte) 0xA9, 0, 1, 'a', 0, 0},
                attribute.getEncoding());
    }
}
