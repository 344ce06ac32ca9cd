/*
 * Runs end-to-end VPN flows under Robolectric: from the cleaner's VPN tab through Home, connect,
 * the success and zone screens, and the app filter. StubServer serves the API and records connect
 * logs. Waits are loops that advance the app in 100 ms steps until a condition holds or a limit
 * passes, then assert with the screen's description, so a slow step fails showing what was on
 * screen.
 */
package com.renlato.vpn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.base.vpn.R;
import com.renlato.vpn.ad.Constant;
import com.renlato.vpn.data.VpnProfile;
import com.renlato.vpn.logic.VpnStateService;
import com.seldenix.cleaner.fourth.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.Arrays;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubs.server.StubServer;

/**
 * VPN Home (V1), connect success (V3), zone list (V11) and app filter (V4), reached from the
 * cleaner's VPN tab, against the stub server and the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VpnConnectTest {

    @After
    public void tearDown() {
        // Every test starts the server itself, so it is stopped after each test, including one
        // that failed.
        StubServer.stop();
    }

    /** A new user's way to VPN Home: the cleaner's main screen, then its VPN tab. */
    static AppHost home() {
        // Waits up to 6 s for Home after the tap, then runs 500 ms more before returning the host.
        AppHost host = AppHost.toMain();
        host.current.findViewById(com.seldenix.cleaner.fourth.R.id.vpn).performClick();
        host.runUntil(HomeActivity.class, 6000);
        host.run(500);
        return host;
    }

    /** Runs until the screen in front shows a text matching regex. */
    static void runUntilMatch(AppHost host, String regex, long maxMs) {
        Pattern pattern = Pattern.compile(regex);
        // Checks every 100 ms of app time until the regex is found or maxMs has passed; the assert
        // then reports the full description.
        for (long t = 0; t < maxMs && !pattern.matcher(host.describe()).find(); t += 100) {
            host.run(100);
        }
        assertTrue(host.describe(), pattern.matcher(host.describe()).find());
    }

    @Test
    public void connectShowsTheProfileWithPingAndTimeThenDisconnects() throws Exception {
        StubServer.start();
        // A config answer with userTimeout 25. The test then waits up to 200 steps of 100 ms for
        // Constant to report that value.
        StubServer.setData("vpn-config.json", "{\"code\":2000,\"message\":\"success\",\"result\":{\"userTimeout\":25}}");
        AppHost host = home();
        for (int i = 0; i < 200 && Constant.Companion.getUserTimeout() != 25; i++) {
            host.run(100);   // Home's config call answers from OkHttp's thread
        }
        assertEquals(25, Constant.Companion.getUserTimeout());
        assertTrue(host.describe(), host.describe().contains("Not connected\n  Connect\n  Auto >>>"));

        Set<Thread> earlier = successPings();   // of screens that other tests left open
        host.tap("Connect");
        host.allowVpn();
        host.runUntil(ConnectSuccessActivity.class, 5000);
        runUntilMatch(host, "Local One\n  127\\.0\\.0\\.1\n  \\d+ms", 3000);
        // Connect logs arrive asynchronously. Up to 5 s of app time is allowed before the
        // CONNECTED entry for profile 101 is checked.
        for (int i = 0; i < 50 && StubServer.connectLogs().isEmpty(); i++) {
            host.run(100);
        }
        assertTrue(StubServer.connectLogs().toString(), StubServer.connectLogs().toString()
                .contains("\"server\":\"Local One\",\"profileId\":101,\"state\":\"CONNECTED\""));

        Set<Thread> ping = successPings();
        // Keeps only the threads that are new since the baseline, so the checks below concern this
        // test's success screen.
        ping.removeAll(earlier);
        assertFalse(ping.isEmpty());
        host.back();
        // Sleeps in real time as well as running the looper, because the ping threads run outside
        // the looper's scheduling.
        for (int i = 0; i < 50 && ping.stream().anyMatch(Thread::isAlive); i++) {
            Thread.sleep(100);   // a probe under way ends first
            host.run(100);
        }
        assertFalse(ping.stream().anyMatch(Thread::isAlive));   // the closed screen's ping ends
        assertTrue(host.describe(), host.describe().contains("Connected\n  Disconnect"));
        host.start(new Intent(host.current, ZoneActivity.class));
        // The zone list adds the elapsed time in hours, minutes and seconds; the two-digit seconds
        // match any count.
        runUntilMatch(host, "Local One\n  127\\.0\\.0\\.1\n  \\d+ms\n  00h 00m \\d\\ds", 3000);

        TextView during = host.current.findViewById(R.id.during);
        host.back();
        // The text is taken once the screen is closed and compared 2 s later; any refresh would
        // have changed the seconds.
        String atClose = during.getText().toString();
        host.run(2000);
        assertEquals(atClose, during.getText().toString());   // the closed zone list is no longer refreshed
        host.tap("Disconnect");
        host.runUntilShown("Not connected", 3000);
    }

    @Test
    public void decliningTheVpnRequestConnectsNothing() throws Exception {
        StubServer.start();
        AppHost host = home();
        host.tap("Connect");
        // Answers the VPN consent request as cancelled, so the service must stay DISABLED and Home
        // keeps offering Connect.
        host.answerVpn(Activity.RESULT_CANCELED);
        host.run(3000);
        assertEquals(VpnStateService.State.DISABLED, host.vpn.getState());
        assertTrue(host.describe(), host.describe().contains("Not connected\n  Connect"));
    }

    /** The threads that run a success screen's ping loop. */
    private static Set<Thread> successPings() {
        // Collects every thread except the test's own whose current stack has a frame in
        // ConnectSuccessActivity, or in one of its nested or anonymous classes, whose names start
        // with the same prefix.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t != Thread.currentThread() && Arrays.stream(
                t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(ConnectSuccessActivity.class.getName())))
                .collect(Collectors.toSet());
    }

    @Test
    public void aFailedLookupShowsTheErrorAndConnectCanBeRetried() throws Exception {
        StubServer.start();
        AppHost host = AppHost.toMain();
        // AppHost.toMain runs while the server is up, so only requests made from Home onwards meet
        // the stopped server.
        StubServer.stop();                        // the VPN API is down when Home opens
        host.current.findViewById(com.seldenix.cleaner.fourth.R.id.vpn).performClick();
        host.runUntil(HomeActivity.class, 6000);
        host.run(500);
        host.tap("Connect");
        String unreachable = host.app.getString(R.string.err_unreachable);
        host.runUntilShown(unreachable, 3000);    // the dialog
        // button1 is the dialog's positive button. After it is tapped, Home shows the error above
        // an enabled Connect button.
        host.clickInDialog(android.R.id.button1);
        assertTrue(host.describe(), host.describe().contains(unreachable + "\n  Connect"));
        assertTrue(host.current.findViewById(R.id.button_connect).isEnabled());

        // The API is back, with a gateway that doesn't resolve: the engine's error is shown.
        StubServer.start();
        StubServer.setData("profiles.json", "{\"1\":{\"b01\":101,\"b02\":\"Local One\",\"b03\":\"gateway.invalid\","
                + "\"b04\":\"u\",\"b05\":\"p\",\"b06\":\"k\"}}");
        host.tap("Connect");
        host.allowVpn();
        host.runUntilShown(host.app.getString(com.renlato.vpn.core.R.string.engine_error_lookup_failed), 20000);
        for (int i = 0; i < 50 && StubServer.connectLogs().isEmpty(); i++) {
            host.run(100);
        }
        // The connect log records profile 101 ending in DISABLED with LOOKUP_FAILED.
        assertTrue(StubServer.connectLogs().toString(), StubServer.connectLogs().toString()
                .contains("\"profileId\":101,\"state\":\"DISABLED\",\"error\":\"LOOKUP_FAILED\""));
    }

    @Test
    public void theAppFilterIsHandedToTheEngineOnTheNextConnect() throws Exception {
        StubServer.start();
        AppHost host = home();
        // Two fake apps, each requesting and granted INTERNET, told apart only by package and
        // label.
        install(host, "com.example.mail", "Mail");
        install(host, "com.example.maps", "Maps");
        host.start(new Intent(host.current, AppFilterActivity.class));   // as Home's menu starts it
        host.runUntilShown("Maps", 3000);
        host.current.findViewById(R.id.layout_filter_container).performClick();
        SearchView search = find(host.current.findViewById(R.id.toolbar), SearchView.class);
        // Surrounding spaces and a lower-case "map" must still match Maps, while Mail must drop
        // out of the list.
        search.setQuery("  map ", false);
        runUntilMatch(host, "Maps", 3000);
        host.run(500);
        assertFalse(host.describe(), host.describe().contains("Mail"));
        host.tap("Maps");

        host.back();
        host.tap("Connect");
        host.allowVpn();
        host.runUntil(ConnectSuccessActivity.class, 5000);
        // The next connect's profile carries only the selected package and the mode that limits
        // the VPN to the selected apps.
        assertEquals("com.example.maps", host.vpn.getProfile().getSelectedApps());
        assertEquals(VpnProfile.SelectedAppsHandling.SELECTED_APPS_ONLY, host.vpn.getProfile().getSelectedAppsHandling());
    }

    private static void install(AppHost host, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(host.app.getPackageManager()).installPackage(info);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first: returns the view itself if it has the type, otherwise the first
        // match among its children in order, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
