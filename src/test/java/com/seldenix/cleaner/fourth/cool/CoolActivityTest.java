/*
 * Follows the CPU cooler from the main screen's Cool entry. CoolActivity puts a reading into
 * CoolViewModel, shows the cooling text, then a success text after a delay. It then hands over to
 * CleanFinishActivity and finishes itself. The first test checks the reading's range, the timing,
 * the finish screen's cards, the time stored in clean_sp, and that only back leaves that screen.
 * The second checks that leaving once cooled starts no finish screen.
 */
package com.seldenix.cleaner.fourth.cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.seldenix.cleaner.fourth.AppHost;
import com.seldenix.cleaner.fourth.CleanFinishActivity;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.bean.Feature;
import com.seldenix.cleaner.fourth.index.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.StubServer;

/** C9 CPU cooler: StartCoolFragment reads the temperature up, EndCoolFragment cools, the finish screen follows. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CoolActivityTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void coolTabReadsCoolsRecordsAndEndsOnTheFinishScreen() throws Exception {
        StubServer.start();
        AppHost host = AppHost.toMain();
        // Taken before the tap, so the stored last_cool time can be bounded between this and the
        // end of the test.
        long before = System.currentTimeMillis();
        host.tap("Cool");
        CoolActivity cool = host.runUntil(CoolActivity.class, 1000);
        host.runUntilShown("Cooling down the CPU", 20000);                // EndCoolFragment
        // The provider is scoped to cool, so this is the ViewModel instance the activity itself
        // fills.
        String reading = new ViewModelProvider(cool).get(CoolViewModel.class).getTemperature().getValue();
        // 2[7-9] covers 27 to 29 and 3[0-5] covers 30 to 35, each followed by the degree sign.
        assertTrue(reading, reading.matches("(2[7-9]|3[0-5])℃"));      // the whole target, 27 to 35
        host.run(1000);
        // Absent at 1000 ms but required within 2500 ms more, which bounds when the success text
        // appears.
        assertNull(host.find("lower CPU temperature"));                   // success waits 3 s
        host.runUntilShown("lower CPU temperature", 2500);
        assertNull(host.find("Cooling down the CPU"));
        String drop = ((TextView) cool.findViewById(R.id.cleaning_finish_tv)).getText().toString();
        assertTrue(drop, drop.equals("1℃") || drop.equals("2℃"));

        CleanFinishActivity finish = host.runUntil(CleanFinishActivity.class, 2500);
        // The cooler finished itself, so follow destroyed it when the finish screen came up
        // instead of keeping it underneath.
        assertTrue(cool.isFinishing());
        assertEquals(Feature.COOL, finish.getIntent().getSerializableExtra("source"));
        assertNotNull(host.find("CPU Cooler"));
        assertNotNull(host.find("Cooling finished"));
        for (int card : new int[] {R.id.con_layout_junk, R.id.con_layout_memory, R.id.con_layout_power, R.id.con_layout_cool}) {
            // Every card except the cooler's stays visible.
            assertEquals(card == R.id.con_layout_cool ? View.GONE : View.VISIBLE, finish.findViewById(card).getVisibility());
        }
        // Gives 0 if nothing was stored, which fails the lower bound below.
        long last = host.app.getSharedPreferences("clean_sp", Context.MODE_PRIVATE).getLong("last_cool", 0);
        assertTrue(before <= last && last <= System.currentTimeMillis());

        finish.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        host.run(100);
        // A volume key leaves the same instance in front, neither finishing it nor starting
        // another.
        assertSame(finish, host.current);   // only back leads to the main screen
        finish.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.runUntil(MainActivity.class, 1000);
    }

    @Test
    public void leavingOnceCooledOpensNoFinishScreen() throws Exception {
        StubServer.start();
        AppHost host = AppHost.toMain();
        host.tap("Cool");
        host.runUntilShown("lower CPU temperature", 25000);
        host.back();
        // Had the hand-off still fired, follow would have brought the finish screen up during this
        // run.
        host.run(2500);   // past the hand-off to the finish screen
        assertTrue(host.current instanceof MainActivity);
    }
}
