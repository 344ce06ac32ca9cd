/*
 * Follows the app's first start from the splash screen against the stub server. It covers the
 * privacy dialog, consent, the storage permission request, the main screen, and the privacy page
 * opened from the dialog's link. CONFIG is the config reply the server is given as
 * cleaner-config.json; String.format fills in its ad field, so one test can turn ads off and then
 * on between two launches. Both launches in a test share the clean_sp preferences and the dialogs
 * Robolectric records, which lets the second launch be checked against the first.
 */
package com.seldenix.cleaner.fourth.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renlato.vpn.ad.Constant;
import com.seldenix.cleaner.fourth.AppHost;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.WebActivity;
import com.seldenix.cleaner.fourth.index.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** C1 splash and C2 privacy page from the dialog, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SplashJobTest {
    /**
     * %d fills result.ad. The tests use 2 for ads off and 1 for ads on, as the
     * Constant.getEnableAd checks show.
     */
    private static final String CONFIG = "{\"code\":2000,\"message\":\"success\",\"result\":{\"ad\":%d,\"cms\":2,\"index\":2}}";

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** C1: a new user with ads off, then the next start with ads on (flags only ever turn on). */
    @Test
    public void firstStartAsksAgreesAndAsksStorageThenTheConfigSwitchesAdsOn() throws Exception {
        StubServer.start();
        StubServer.setData("cleaner-config.json", String.format(CONFIG, 2));
        AppHost host = AppHost.launch();
        host.runUntilShown("Agree", 30000);
        SharedPreferences sp = host.app.getSharedPreferences("clean_sp", 0);
        // Defaults to -1, so a missing first_run fails the check that follows.
        long firstRun = sp.getLong("first_run", -1);
        assertTrue(firstRun > 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        host.clickInDialog(R.id.agree);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(sp.getBoolean("agree_privacy", false));
        // The agreed version is stored as the same v1.0.0 text the about page shows.
        assertEquals("v1.0.0", sp.getString("version_code", null));
        // Agreeing is expected to ask for read and write storage together, in this order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(host.current).getLastRequestedPermission().requestedPermissions);
        host.allowPermissions();
        assertTrue("ads off: the splash stays 2 s", host.current instanceof SplashActivity);
        // With ad set to 2, the ad flag stays off.
        assertFalse(Constant.Companion.getEnableAd());
        host.runUntil(MainActivity.class, 3000);

        StubServer.setData("cleaner-config.json", String.format(CONFIG, 1));
        // Kept as the latest dialog before the second launch; a privacy dialog shown again would
        // replace it as the latest.
        Dialog vpnPrompt = ShadowDialog.getLatestDialog();
        AppHost again = AppHost.launch();
        again.runUntil(MainActivity.class, 10000);
        assertTrue(Constant.Companion.getEnableAd());
        assertEquals("no privacy dialog once agreed", vpnPrompt, ShadowDialog.getLatestDialog());
        // first_run keeps the first launch's value, so it is written only once.
        assertEquals(firstRun, sp.getLong("first_run", -1));
    }

    /** C1: with the config server down the dialog still comes; cancel closes the app, no consent. */
    @Test
    public void serverDownStillAsksAndCancelClosesTheApp() throws Exception {
        StubServer.start();
        // Stopped straight after starting, so the app's config request finds no server.
        StubServer.stop();
        AppHost host = AppHost.launch();
        host.runUntilShown("Agree", 30000);
        host.clickInDialog(R.id.cancel);
        // Cancel finishes the splash and leaves agree_privacy unset.
        assertTrue(host.current.isFinishing());
        assertFalse(host.app.getSharedPreferences("clean_sp", 0).getBoolean("agree_privacy", false));
    }

    /** C2: the link in the dialog opens the privacy page; its back item returns to the dialog. */
    @Test
    public void privacyLinkInTheDialogOpensThePrivacyPage() throws Exception {
        StubServer.start();
        AppHost host = AppHost.launch();
        host.runUntilShown("Agree", 30000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.content2);
        Spanned text = (Spanned) content.getText();
        // Fires the first clickable span in content2, as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        host.run(100);

        assertTrue(host.current instanceof WebActivity);
        WebView web = host.current.findViewById(R.id.web_view);
        // The page is loaded from the app's assets, and the next line fails if PrivacyPolicy.html
        // is missing there.
        assertEquals("file:///android_asset/PrivacyPolicy.html", shadowOf(web).getLastLoadedUrl());
        host.app.getAssets().open("PrivacyPolicy.html").close();
        ((ViewGroup) host.current.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        host.run(100);
        assertTrue(host.current instanceof SplashActivity);
        // The dialog from before is still showing on return.
        assertTrue(dialog.isShowing());
    }
}
