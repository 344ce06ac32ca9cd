/*
 * Checks DataCleanUtil's size texts: zero reads 0 MB, 1572864 bytes (1.5 × 1024 × 1024) reads 1.5
 * MB, and 2L << 30 reads 2 GB with no decimals. The number and the unit also come out separately.
 */
package com.seldenix.cleaner.fourth.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Size texts. */
@RunWith(RobolectricTestRunner.class)
public class DataCleanUtilTest {
    private final DataCleanUtil util = DataCleanUtil.INSTANCE;

    @Test
    public void sizeTexts() {
        assertEquals("0 MB", util.getFormatSize(0L));
        assertEquals("1.5 MB", util.getFormatSize(1572864.0));
        assertEquals("2 GB", util.getFormatSize(2L << 30));
        assertEquals("1.5", util.getFormatSizeNumber(1572864.0));   // "Found 1.5 MB of junk"
        assertEquals("MB", util.getFormatSizeUnit(1572864.0));
    }
}
