/*
 * Walks a new user's first start and prints two snapshots to standard output. The first is taken
 * one second after launch, while the privacy dialog should be showing; the second one second after
 * MainActivity is reached. Beyond reaching MainActivity it asserts nothing.
 */
package com.seldenix.cleaner.fourth;

import com.seldenix.cleaner.fourth.index.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.StubServer;

/**
 * The start command (see README; the default test run leaves it out): starts the stub server,
 * launches the app as a phone does, agrees to the privacy dialog and allows storage as a new user
 * would, lets the splash run its course and prints the screen it reaches with its texts.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer.start();
        AppHost host = AppHost.launch();
        // One second must be enough for the config call to end and the dialog to show, because
        // clickInDialog follows with no wait.
        host.run(1000);
        System.out.println("== " + host.describe());
        host.clickInDialog(R.id.agree);
        host.allowPermissions();
        host.runUntil(MainActivity.class, 10000);
        host.run(1000);
        System.out.println("== " + host.describe());
        StubServer.stop();
    }
}
