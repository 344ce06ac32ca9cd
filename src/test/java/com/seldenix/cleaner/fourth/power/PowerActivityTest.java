/*
 * Runs the battery saver over a made-up set of packages: setUp installs twelve user apps and four
 * system apps in Robolectric's package manager before any screen starts. The first two tests start
 * the stub server themselves and open the main screen. They then follow the scan into
 * PowerCleanFragment's count, and either on to the finish screen or out midway. The third test
 * calls PowerCleanFragment's powerList directly and needs no server. The count in total_tv is read
 * once and reused in the text searched for, so nothing depends on how many apps the random pick
 * chose.
 */
package com.seldenix.cleaner.fourth.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.seldenix.cleaner.fourth.AppHost;
import com.seldenix.cleaner.fourth.CleanFinishActivity;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.bean.Feature;
import com.seldenix.cleaner.fourth.index.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import stubs.server.StubServer;

/** C10 battery saver: PowerScanFragment, then PowerCleanFragment over a few installed apps, then the finish screen. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PowerActivityTest {

    @Before
    public void setUp() {
        // enough user apps that the random pick (each kept with a chance of 20 in 31) is never empty
        for (int i = 0; i < 12; i++) {
            // Flags of 0 make these user apps, the only kind powerList may return.
            install("com.example.drain" + i, 0);
        }
        for (int i = 0; i < 4; i++) {
            // Marked FLAG_SYSTEM, so the last test fails if powerList ever returns one of these.
            install("com.example.system" + i, ApplicationInfo.FLAG_SYSTEM);
        }
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void batteryTabStopsSomeAppsRecordsAndEndsOnTheFinishScreen() throws Exception {
        StubServer.start();
        AppHost host = AppHost.toMain();
        long before = System.currentTimeMillis();
        host.tap("Battery");
        PowerActivity power = host.runUntil(PowerActivity.class, 1000);
        assertNotNull(host.find("Scanning apps that drain the battery…"));
        host.runUntilShown(" / ", 3500);                                  // PowerCleanFragment
        String total = ((TextView) power.findViewById(R.id.total_tv)).getText().toString();
        // Allows 8000 ms, written as five steps of 1500 ms plus 500 ms, in line with the at most
        // five apps that powerList picks.
        host.runUntilShown(total + " apps stopped", 5 * 1500 + 500);
        // At the end progress_tv shows the same number as total_tv, meaning every picked app was
        // counted.
        assertEquals(total, ((TextView) power.findViewById(R.id.progress_tv)).getText().toString());

        CleanFinishActivity finish = host.runUntil(CleanFinishActivity.class, 2500);
        // The battery screen is expected to finish itself on the hand-off, so back from the finish
        // screen skips it.
        assertTrue(power.isFinishing());
        assertEquals(Feature.POWER, finish.getIntent().getSerializableExtra("source"));
        assertNotNull(host.find("Battery Saver"));
        assertNotNull(host.find("Battery use optimized"));
        // Only the power card is hidden.
        for (int card : new int[] {R.id.con_layout_junk, R.id.con_layout_memory, R.id.con_layout_power, R.id.con_layout_cool}) {
            assertEquals(card == R.id.con_layout_power ? View.GONE : View.VISIBLE, finish.findViewById(card).getVisibility());
        }
        long last = host.app.getSharedPreferences("clean_sp", Context.MODE_PRIVATE).getLong("last_power", 0);
        assertTrue(before <= last && last <= System.currentTimeMillis());
    }

    @Test
    public void leavingDuringTheScanOrTheHandOffOpensNothing() throws Exception {
        StubServer.start();
        AppHost host = AppHost.toMain();
        host.tap("Battery");
        host.run(1000);
        // Back comes 1000 ms in. With the 3000 ms that follow, 4000 ms pass, more than the 3500 ms
        // allowed elsewhere for the scan to reach the list, so a late hand-off would change the
        // current screen.
        host.back();   // during the scan
        host.run(3000);
        assertTrue(host.current instanceof MainActivity);
        host.tap("Battery");
        host.runUntilShown(" / ", 3500);
        PowerActivity power = (PowerActivity) host.current;
        String total = ((TextView) power.findViewById(R.id.total_tv)).getText().toString();
        host.runUntilShown(total + " apps stopped", 5 * 1500 + 500);
        host.back();   // before the hand-off to the finish screen
        // 2500 ms is the same wait the first test allows for the hand-off to the finish screen, so
        // a hand-off that still fired would have happened by now.
        host.run(2500);
        assertTrue(host.current instanceof MainActivity);
    }

    @Test
    public void powerListPicksAtMostFiveUserApps() {
        // Repeated twenty times because the pick is random.
        for (int i = 0; i < 20; i++) {
            List<PackageInfo> picked = PowerCleanFragment.Companion.powerList(RuntimeEnvironment.getApplication());
            assertTrue(picked.size() <= 5);
            for (PackageInfo info : picked) {
                assertEquals(0, info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM);
            }
        }
    }

    /**
     * Builds a minimal PackageInfo whose two package names match and whose flags are set, then
     * installs it through the shadow package manager so the app's package queries see it.
     */
    private static void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
