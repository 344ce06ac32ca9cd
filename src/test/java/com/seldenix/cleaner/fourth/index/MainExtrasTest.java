/*
 * Drives the main screen from a full app start (AppHost.toMain) against the stub server, which is
 * started before each test and stopped after it. The tests check three things: the red points on
 * the speed, power and cool items; the drawer's version, privacy and about entries; and the VPN
 * prompt together with the VPN tab. The red-point test writes last-use records straight into the
 * clean_sp preferences. It then leaves for the about page and comes back, so the main screen reads
 * those records again. redPoints turns the visible dots into one space-separated string, so a
 * whole state is checked in one assertion.
 */
package com.seldenix.cleaner.fourth.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.renlato.vpn.ui.activity.HomeActivity;
import com.seldenix.cleaner.fourth.AppHost;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.WebActivity;
import com.seldenix.cleaner.fourth.util.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import stubs.server.StubServer;

/** C11 main screen extras (and C2 from the drawer), from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainExtrasTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** C11 red points: a new user sees boost and battery; after boost and battery only cool shows. */
    @Test
    public void redPointsFollowTheLastUseOfEachFeature() {
        AppHost host = AppHost.toMain();
        // A new user has no last-use records, so speed and power are expected, listed in the order
        // redPoints checks the ids.
        assertEquals("speed power", redPoints(host));

        long now = System.currentTimeMillis();
        // Marks speed and power as used now, and gives speed today's date in TimeUtil's form.
        // apply() updates the in-memory preferences at once, so the values are there before the
        // screen resumes.
        host.app.getSharedPreferences("clean_sp", 0).edit()
                .putString("last_date_speed", TimeUtil.INSTANCE.getDate(new Date()))
                .putLong("last_speed", now).putLong("last_power", now).apply();
        NavigationView nav = host.current.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(R.id.nav_about, 0);   // away and back: onResume
        // Gives the about page time to open before back returns to the main screen.
        host.run(100);
        host.back();
        assertTrue(host.current instanceof MainActivity);
        // Only cool is left, since no last use was ever recorded for it.
        assertEquals("cool", redPoints(host));
    }

    /** C11 drawer: version toast, privacy page (C2), about page with the version; not exit. */
    @Test
    public void drawerShowsVersionAndOpensPrivacyAndAbout() {
        AppHost host = AppHost.toMain();
        // Opens the drawer with its menu button; the items are then fired through the
        // NavigationView's menu.
        host.current.findViewById(R.id.drawer_menu).performClick();
        NavigationView nav = host.current.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(R.id.nav_version, 0);
        // The version entry is expected to stay on the main screen and only show a toast.
        assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());

        nav.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        host.run(100);
        assertTrue(host.current instanceof WebActivity);
        // WebActivity is told which page to show by the string extra key.
        assertEquals("PrivacyPolicy", host.current.getIntent().getStringExtra("key"));
        host.back();

        nav.getMenu().performIdentifierAction(R.id.nav_about, 0);
        host.run(100);
        assertTrue(host.current instanceof AboutUsActivity);
        // Shows the version name with a leading v, the same v1.0.0 that SplashJobTest expects in
        // version_code.
        assertEquals("v1.0.0", ((TextView) host.current.findViewById(R.id.version)).getText().toString());
        host.back();
        assertTrue(host.current instanceof MainActivity);
    }

    /** C11: the VPN prompt shows on the first main screen only and leads to the VPN; so does the tab. */
    @Test
    public void vpnPromptOnlyOnceAndTheVpnTabOpenTheVpn() {
        AppHost host = AppHost.toMain();
        // The prompt is expected to be showing as soon as the main screen is up, with no tap
        // needed.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        host.clickInDialog(R.id.button);
        assertFalse(prompt.isShowing());
        host.runUntil(HomeActivity.class, 6000);
        host.back();

        host.current.findViewById(R.id.vpn).performClick();
        host.run(100);
        // The tab goes through the VPN's own splash screen before its home screen.
        assertTrue(host.current instanceof com.renlato.vpn.ui.activity.SplashActivity);
        host.runUntil(HomeActivity.class, 6000);

        // Builds a second MainActivity directly. A new prompt would become the latest dialog, so
        // equality with the first dialog proves the prompt appeared only once.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }

    /**
     * Builds e.g. "speed power" from each item's red_point child. replaceAll cuts a full name such
     * as package:id/speed down to speed.
     */
    private static String redPoints(AppHost host) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.speed, R.id.power, R.id.cool}) {
            if (host.current.findViewById(id).findViewById(R.id.red_point).getVisibility() == View.VISIBLE) {
                shown.append(shown.length() > 0 ? " " : "").append(host.current.getResources().getResourceName(id).replaceAll(".*/", ""));
            }
        }
        return shown.toString();
    }
}
