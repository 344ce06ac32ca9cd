package com.seldenix.cleaner.fourth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.seldenix.cleaner.fourth.bean.CacheInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Size texts, an app's cache folder size, and deleting a folder's contents or the folder. */
@RunWith(RobolectricTestRunner.class)
public class DataCleanUtilTest {
    private final DataCleanUtil util = DataCleanUtil.INSTANCE;

    @Test
    public void sizeTexts() {
        assertEquals("0 MB", util.getFormatSize(0L));
        assertEquals("1.5 MB", util.getFormatSize(1572864.0));
        assertEquals("2 GB", util.getFormatSize(2L << 30));
        assertEquals("1.5", util.getFormatSize2(1572864.0));   // "Found 1.5 MB of junk"
        assertEquals("MB", util.getFormatSize3(1572864.0));
    }

    @Test
    public void cacheFolderSizeAndDelete() throws IOException {
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.app/cache");
        write(new File(cache, "a"), 300);
        write(new File(cache, "sub/b"), 700);
        CacheInfo info = util.getFolderSize("com.example.app");
        assertEquals(cache.getPath(), info.getPath());
        assertEquals(1000, info.getSize());
        assertEquals(0, util.getFolderSize("com.example.none").getSize());

        assertTrue(util.deleteFolderFile(cache.getPath(), false));   // the contents only
        assertEquals(0, cache.list().length);
        assertTrue(util.deleteFolderFile(cache.getPath(), true));
        assertFalse(cache.exists());
        assertFalse(util.deleteFolderFile(cache.getPath(), true));   // gone: the popup says so
        assertFalse(util.deleteFolderFile("", true));
    }

    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
