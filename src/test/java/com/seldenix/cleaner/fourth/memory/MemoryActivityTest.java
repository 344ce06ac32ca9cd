/*
 * Checks the phone boost screen reached two ways: from the main screen's Boost tab and from the
 * finish screen's memory card. setUp starts the stub server and fixes the memory that
 * Robolectric's ActivityManager reports at 4 GB total with 1.5 GB free. It then opens the main
 * screen, so every test starts from the same figures. The tab path is expected to free the memory
 * in use and to record last_speed and last_date_speed in clean_sp. The card path is expected to
 * pass on the free memory as the memory_size extra.
 */
package com.seldenix.cleaner.fourth.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.seldenix.cleaner.fourth.AppHost;
import com.seldenix.cleaner.fourth.CleanFinishActivity;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.bean.Feature;
import com.seldenix.cleaner.fourth.util.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.Date;

import stubs.server.StubServer;

/** C8 phone boost: from the main screen's Boost tab and from the finish screen's card. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MemoryActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4L << 30;            // 4 GB, 1.5 GB of it free: 2.5 GB in use
        // 3L << 29 is 3 × 512 MB, i.e. 1610612736 bytes.
        info.availMem = 3L << 29;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        host = AppHost.toMain();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void boostTabFreesTheUsedMemoryRecordsItAndEndsOnTheFinishScreen() {
        // Taken before the tap, so that last_speed can be bounded between this time and the time
        // of the check.
        long before = System.currentTimeMillis();
        host.tap("Boost");
        MemoryActivity boost = host.runUntil(MemoryActivity.class, 1000);
        // back is held off while the figure counts down
        boost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        boost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.runUntilShown("of memory freed", 10000);
        // Memory in use, 4 GB − 1.5 GB = 2.5 GB, is the figure expected as freed when the screen
        // is opened from the tab.
        assertEquals("2.5 GB", ((TextView) boost.findViewById(R.id.memory_finish_tv)).getText().toString());

        CleanFinishActivity finish = host.runUntil(CleanFinishActivity.class, 2500);
        assertTrue(boost.isFinishing());   // back from the finish screen doesn't come here
        // The finish screen learns which feature ran from the serializable source extra.
        assertEquals(Feature.SPEED, finish.getIntent().getSerializableExtra("source"));
        assertNotNull(host.find("Phone Boost"));
        assertNotNull(host.find("Memory has been freed"));
        // The card of the feature just run is hidden and the other three stay, so after a boost
        // only the memory card is gone.
        for (int card : new int[] {R.id.con_layout_junk, R.id.con_layout_memory, R.id.con_layout_power, R.id.con_layout_cool}) {
            assertEquals(card == R.id.con_layout_memory ? View.GONE : View.VISIBLE, finish.findViewById(card).getVisibility());
        }
        // what the main screen's red point and the finish screen's suggestions read
        SharedPreferences sp = host.app.getSharedPreferences("clean_sp", Context.MODE_PRIVATE);
        // The default of 0 fails the lower bound, so a missing record is caught.
        long last = sp.getLong("last_speed", 0);
        assertTrue(before <= last && last <= System.currentTimeMillis());
        assertEquals(TimeUtil.INSTANCE.getDate(new Date()), sp.getString("last_date_speed", ""));
    }

    @Test
    public void finishScreenCardHandsOnTheFreeMemoryAsTheFigureToFree() {
        host.start(new Intent(host.app, CleanFinishActivity.class).putExtra("source", Feature.COOL));  // as the cooler opens it
        CleanFinishActivity finish = (CleanFinishActivity) host.current;
        finish.findViewById(R.id.con_layout_memory).performClick();
        MemoryActivity boost = host.runUntil(MemoryActivity.class, 1000);
        assertTrue(finish.isFinishing());
        // The free memory, 3L << 29 bytes, travels as a double extra; a delta of 0 asks for an
        // exact match.
        assertEquals(3L << 29, boost.getIntent().getDoubleExtra("memory_size", 0), 0);
        host.runUntilShown("of memory freed", 10000);
        // With that extra, the freed figure is the 1.5 GB handed in, not the 2.5 GB in use that
        // the tab path shows.
        assertEquals("1.5 GB", ((TextView) boost.findViewById(R.id.memory_finish_tv)).getText().toString());
    }
}
