/*
 * Checks the pop timer. Once HomeActivity is reached and the settings arrive, the app asks for
 * PopService, and an ACTION_USER_PRESENT broadcast asks for it again. The host runs no services,
 * so the test builds PopService with the first start intent and calls onHandleIntent itself,
 * reading scheduled alarms through ShadowAlarmManager. Firing the first alarm must lead to a new
 * PopService start. Handling that start opens PopActivity and schedules the next alarm.
 */
package com.renlato.vpn.ui.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import com.renlato.vpn.ui.activity.HomeActivity;
import com.renlato.vpn.ui.activity.PopActivity;
import com.seldenix.cleaner.fourth.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.StubServer;

/**
 * V10: the API's settings (and RecoReceiver) start the timer; its alarm, after the settings'
 * interval, opens the pop.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PopServiceTest {
    @After
    public void tearDown() {
        // Stops the server even when the test fails, since each test starts its own.
        StubServer.stop();
    }

    /** The next start of PopService the app asked for (the host runs no service by itself). */
    private static Intent nextPopStart(AppHost host) {
        // Each getNextStartedService call removes one intent from Robolectric's queue. Starts of
        // other services, and everything before the match, are therefore dropped, and a later call
        // sees only newer starts.
        for (Intent next = shadowOf(host.app).getNextStartedService(); next != null; next = shadowOf(host.app).getNextStartedService()) {
            if (PopService.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Reached when the queue runs dry with no PopService start, failing the test right there.
        throw new AssertionError("PopService not started");
    }

    @Test
    public void settingsStartTheTimerWhoseAlarmOpensThePop() throws Exception {
        StubServer.start();
        AppHost host = AppHost.toMain();
        host.current.findViewById(com.seldenix.cleaner.fourth.R.id.vpn).performClick();
        host.runUntil(HomeActivity.class, 6000);
        // The extra second lets the settings call end and the first PopService start be sent.
        host.run(1000);
        Intent start = nextPopStart(host);              // sent once the settings arrived
        host.app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        host.run(100);
        // Taking the second start empties the queue, so the nextPopStart after the alarm can only
        // find the start the alarm caused.
        nextPopStart(host);                             // RecoReceiver: the phone unlocked
        // Only onCreate runs here, not onStartCommand, so intents are handled only by the explicit
        // onHandleIntent calls below.
        PopService service = Robolectric.buildService(PopService.class, start).create().get();
        ShadowAlarmManager alarms = shadowOf(host.app.getSystemService(AlarmManager.class));
        // Read just before handling, so trigger time minus now is the delay the service asked for,
        // within the 1000 ms tolerance.
        long now = System.currentTimeMillis();
        service.onHandleIntent(start);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(600_000, alarm.getTriggerAtMs() - now, 1000);   // settings b14: 600 s

        // Delivers the alarm's PendingIntent, which shows up as a new PopService start in the
        // app's queue.
        alarms.fireAlarm(alarm);
        service.onHandleIntent(nextPopStart(host));
        assertEquals(PopActivity.class.getName(),
                shadowOf(host.app).peekNextStartedActivity().getComponent().getClassName());
        // now is still the reading from before the first handling, so this delay is measured from
        // that same point.
        assertEquals(3_600_000, alarms.peekNextScheduledAlarm().getTriggerAtMs() - now, 1000);   // b13
        host.run(100);
        // The run's follow brings PopActivity up; it closes again and leaves HomeActivity in
        // front.
        assertTrue(host.describe(), host.current instanceof HomeActivity);   // the pop shows no ad and closes
    }
}
