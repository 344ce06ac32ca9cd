/*
 * Runs the app against StubServer to check the Locations screen opened from VPN Home. One test
 * picks another location while connected, then checks that the connection drops and that the next
 * connect uses that location. The other test removes location 1's server from the data and expects
 * the error for it on connect.
 */
package com.renlato.vpn.ui.activity;

import static com.renlato.vpn.ui.activity.VpnConnectTest.runUntilMatch;

import com.base.vpn.R;
import com.seldenix.cleaner.fourth.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.StubServer;

/** Locations (V2) from VPN Home, against the stub server and the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LocationActivityTest {

    @After
    public void tearDown() {
        // Each test starts its own server, so stopping it here keeps one test's data from reaching
        // the next.
        StubServer.stop();
    }

    private static void openLocations(AppHost host) {
        host.current.findViewById(R.id.server_list_btn).performClick();
        host.runUntil(LocationActivity.class, 1000);
    }

    @Test
    public void pickingALocationDropsTheConnectionAndTheNextConnectUsesIt() throws Exception {
        StubServer.start();
        AppHost host = VpnConnectTest.home();
        host.tap("Connect");
        host.allowVpn();
        host.runUntil(ConnectSuccessActivity.class, 5000);
        host.back();

        openLocations(host);
        // The rows in order with their subtitles. Each \d+ms needs a ping result for that server
        // before the wait can end.
        runUntilMatch(host, "Auto\n  Picks the best server for you\n  Local One\n  Stub gateway on 127\\.0\\.0\\.1\n  \\d+ms\n"
                + "  Local Two\n  Stub gateway on localhost\n  \\d+ms", 3000);
        host.tap("Local Two");
        host.runUntil(HomeActivity.class, 1000);
        // "Not connected" shows that choosing a location ended the running connection.
        host.runUntilShown("Not connected", 3000);
        host.runUntilShown("Local Two >>>", 1000);
        host.tap("Connect");
        host.runUntil(ConnectSuccessActivity.class, 5000);
        runUntilMatch(host, "Local Two\n  localhost\n", 1000);
    }

    @Test
    public void aLocationWithoutAServerShowsTheApisError() throws Exception {
        StubServer.start();
        // Only location 2 is left in the profile data, so location 1 has no server.
        StubServer.setData("profiles.json", "{\"2\":{\"b01\":102,\"b02\":\"Local Two\",\"b03\":\"localhost\","
                + "\"b04\":\"u\",\"b05\":\"p\",\"b06\":\"k\"}}");
        AppHost host = VpnConnectTest.home();
        openLocations(host);
        host.runUntilShown("Local One", 3000);
        host.tap("Local One");
        host.runUntil(HomeActivity.class, 1000);
        host.run(500);
        host.tap("Connect");
        host.runUntilShown("No server for location 1", 3000);
    }
}
