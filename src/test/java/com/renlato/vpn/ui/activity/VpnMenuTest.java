/*
 * Exercises VPN Home's navigation menu and the screens it opens, in a Robolectric app driven by
 * AppHost against StubServer. Before each test the server starts, the cleaner's main screen opens
 * and its VPN tab is tapped to reach Home. The server's base URL is kept to check links built from
 * it. pick opens the menu and taps an entry, scrolling the list first when the entry is not on
 * screen.
 */
package com.renlato.vpn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.renlato.vpn.utils.LocaleUtils;
import com.seldenix.cleaner.fourth.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import stubs.server.StubServer;

/** V5-V8 and V12: the VPN Home (cleaner's VPN tab), its toolbar menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VpnMenuTest {
    private String base;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // start returns the server's base URL, which is later joined with files/ paths in the
        // expected share text and pages.
        base = StubServer.start();
        host = AppHost.toMain();
        openHome();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private void openHome() {
        host.current.findViewById(com.seldenix.cleaner.fourth.R.id.vpn).performClick();
        host.runUntil(HomeActivity.class, 6000);
        host.run(500);
    }

    /** Opens Home's menu (the toolbar's navigation button) and taps the entry with this title. */
    private void pick(String title) {
        Toolbar toolbar = host.current.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The menu button is found through the toolbar's navigation content description, and the
        // first view found is tapped.
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        host.run(100);
        if (host.find(title) == null) {              // below the dialog's fold: the user scrolls
            ((RecyclerView) host.find("Location").getParent().getParent()).scrollToPosition(6);
            host.run(100);
        }
        host.tap(title);
    }

    @Test
    public void menuEntriesLeadToTheirScreensAndIntents() {
        String[] titles = {"Location", "App filter", "Language", "Feedback", "About"};
        Class<?>[] screens = {LocationActivity.class, AppFilterActivity.class, LanguageActivity.class,
                FeedbackActivity.class, AboutActivity.class};
        for (int i = 0; i < titles.length; i++) {
            pick(titles[i]);
            // Each entry must open its own screen; back then returns to Home before the next pick.
            assertTrue(host.describe(), screens[i].isInstance(host.current));
            host.back();
            host.runUntil(HomeActivity.class, 500);
        }
        pick("Rate us");
        // Rate us and Share open no screen of the app, so their intents are read from the last one
        // recorded in host.others.
        Intent rate = host.others.get(host.others.size() - 1);
        assertEquals("https://play.google.com/store/apps/details?id=" + host.app.getPackageName(), rate.getDataString());
        pick("Share");
        Intent share = host.others.get(host.others.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Try this free VPN: " + base + "files/share.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private boolean ticked(String language) {
        // A language counts as ticked when the image_selected view in the row holding its text is
        // visible.
        return ((View) host.find(language).getParent()).findViewById(R.id.image_selected).getVisibility() == View.VISIBLE;
    }

    @Test
    public void chosenLanguageIsKeptAndAppliedByTheNextHome() {
        pick("Language");
        assertTrue(ticked("System language"));
        host.tap("Chinese (Traditional)");
        host.runUntil(HomeActivity.class, 500);
        // assertSame: the stored choice comes back as the very same Locale constant.
        assertSame(Locale.TRADITIONAL_CHINESE, LocaleUtils.getUserLocale(host.app));

        host.back();
        RuntimeEnvironment.setQualifiers("en-rUS");   // the app's resources in the system's language again, as after a restart
        openHome();
        // The new Home applies the stored locale on top of the reset resources.
        assertEquals(Locale.TRADITIONAL_CHINESE, host.current.getResources().getConfiguration().getLocales().get(0));
        pick("Language");
        assertTrue(ticked("Chinese (Traditional)"));
        assertFalse(ticked("System language"));
    }

    @Test
    public void emptyFeedbackIsRefusedAndAFilledOneIsPosted() {
        pick("Feedback");
        host.tap("Submit");
        assertEquals("Please write at least 10 characters.", ShadowToast.getTextOfLatestToast());
        ((EditText) host.current.findViewById(R.id.edit_content)).setText(" Drops every few minutes ");
        ((EditText) host.current.findViewById(R.id.edit_contact)).setText("me@example.com");
        ((Spinner) host.current.findViewById(R.id.spinner)).setSelection(2);
        host.tap("Submit");
        host.runUntilShown("Thank you for your feedback.", 3000);
        // The posted content is trimmed, the spinner's index 2 is sent as its text, and the
        // contact goes as typed, under keys a01 to a03.
        assertEquals("[{\"a01\":\"Connection drops\",\"a02\":\"Drops every few minutes\",\"a03\":\"me@example.com\"}]",
                StubServer.feedback().toString());
        host.tap("OK");
        host.runUntil(HomeActivity.class, 500);
    }

    @Test
    public void aboutShowsTheVersionAndOpensTermsAndPrivacy() {
        pick("About");
        assertEquals("1.0.0", ((TextView) host.current.findViewById(R.id.version)).getText().toString());
        String[] links = {"Terms of service", "Privacy policy"};
        String[] pages = {"terms.html", "privacy.html"};
        for (int i = 0; i < links.length; i++) {
            host.tap(links[i]);
            WebViewActivity page = host.runUntil(WebViewActivity.class, 500);
            assertNotNull(host.describe(), host.find(links[i]));          // the page's title
            // Each link opens a web page titled like the link, which loads the base URL plus
            // files/ and its page name.
            assertEquals(base + "files/" + pages[i], shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            host.back();
            host.runUntil(AboutActivity.class, 500);
        }
    }

    @Test
    public void adsFailQuietlyAndFiveQuickToolbarTapsTurnOnLogToasts() {
        TextView headline = host.current.findViewById(R.id.template).findViewById(R.id.primary);
        // The ad template's headline stays empty while no ad is loaded.
        assertEquals("", headline.getText().toString());                     // no ad in Home's slot
        View toolbar = host.current.findViewById(R.id.toolbar);
        File marker = new File(host.app.getFilesDir(), "log");
        // Four taps leave the log marker absent; the fifth shows the "open log" toast and creates
        // the file.
        for (int i = 0; i < 4; i++) {
            toolbar.performClick();
        }
        assertFalse(marker.exists());
        toolbar.performClick();
        assertEquals("open log", ShadowToast.getTextOfLatestToast());
        assertTrue(marker.exists());

        // Opening Locations from Home's location shortcut makes an interstitial load, which fails
        // with no fill; only the start of the toast is checked.
        host.tap("Auto >>>");                          // the location screen fetches an interstitial
        host.runUntil(LocationActivity.class, 500);
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().startsWith("SimpleInterstitialAd --> load fail: No fill."));
    }
}
