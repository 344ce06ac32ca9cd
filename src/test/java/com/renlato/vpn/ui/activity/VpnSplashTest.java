/*
 * Takes a new user from the main screen into the VPN part and checks the hand-offs there. A tap on
 * the vpn view opens the splash, which must hand over to HomeActivity within a bounded time. A
 * trip to the background must then start Splash2Activity, which gives the same HomeActivity
 * instance back. The stub server is started inside the test and stopped after it.
 */
package com.renlato.vpn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.seldenix.cleaner.fourth.AppHost;
import com.seldenix.cleaner.fourth.index.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.StubServer;

/**
 * V9: the VPN splash goes on to Home after its timeout when no ad comes; back from the background,
 * Splash2 opens over the screen and gives it back. Alone in its class: Demon and SplashTask count
 * the started activities in static singletons.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VpnSplashTest {
    @After
    public void tearDown() {
        // Runs after a failed assertion too, so the server is never left running for the next
        // class.
        StubServer.stop();
    }

    @Test
    public void splashLeadsHomeAndReturnFromBackgroundShowsSplash2() throws Exception {
        StubServer.start();
        AppHost host = AppHost.toMain();
        host.current.findViewById(com.seldenix.cleaner.fourth.R.id.vpn).performClick();
        host.run(3000);
        // At 3000 ms of clock time the splash must still be in front.
        assertTrue(host.describe(), host.current instanceof SplashActivity);
        // Within up to 2000 ms more it must hand over; the instance is kept so identity can be
        // checked after the return.
        HomeActivity home = host.runUntil(HomeActivity.class, 2000);

        host.leaveAndReturn();
        // leaveAndReturn resumes without following, and peek does not remove the intent, so the
        // next run still brings Splash2 up.
        assertEquals(Splash2Activity.class.getName(),
                shadowOf(host.app).peekNextStartedActivity().getComponent().getClassName());
        host.run(500);
        // By now follow has started Splash2 and popped it when it finished, so the earlier
        // HomeActivity is in front, not a new one.
        assertSame(host.describe(), home, host.current);
        host.back();
        // Back from Home reaches MainActivity, so Home sat directly over the main screen on the
        // host's stack.
        assertTrue(host.describe(), host.current instanceof MainActivity);
    }
}
