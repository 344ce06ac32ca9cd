/*
 * Checks that SettingVO.parse maps keys b01 to b14 onto its getters and returns null for
 * incomplete or bad input. ALL gives each text key its own short value and each number key its own
 * number from 8 to 14, so a swapped mapping shows up.
 */
package com.renlato.vpn.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingVOTest {
    private static final String ALL = "{'b01':'zh','b02':'en','b03':'t','b04':'p','b05':'f','b06':'tw','b07':'i',"
            + "'b08':8,'b09':9,'b10':10,'b11':11,'b12':12,'b13':13,'b14':14}";

    @Test
    public void eachSettingComesFromItsKey() {
        SettingVO vo = SettingVO.parse(ALL);
        assertEquals("zh en t p f tw i", String.join(" ", vo.getShareText(), vo.getShareTextEn(), vo.getTermsUrl(),
                vo.getPrivacyUrl(), vo.getFacebookUrl(), vo.getTwitterUrl(), vo.getInsUrl()));
        long[] numbers = {vo.getDisInterval(), vo.getAdIntervalForSplash(), vo.getAdIntervalForConnecting(),
                vo.getAdIntervalForHome(), vo.getAdTypeForConnecting(), vo.getAdIntervalForTimer(), vo.getAdIntervalForDelay()};
        for (int i = 0; i < numbers.length; i++) {
            // The seven number getters, in order, must give b08 to b14, that is 8 + i.
            assertEquals(8 + i, numbers[i]);
        }
    }

    @Test
    public void aMissingOrMistypedKeyOrBadTextGivesNull() {
        assertNull(SettingVO.parse(ALL.replace("'b14':14", "'x':14")));
        assertNull(SettingVO.parse(ALL.replace("'b08':8", "'b08':'soon'")));
        // Cutting off the opening brace leaves text that is not a JSON object.
        assertNull(SettingVO.parse(ALL.substring(1)));
        assertNull(SettingVO.parse(""));
    }
}
