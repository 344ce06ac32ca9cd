package com.renlato.vpn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.base.vpn.R;
import com.seldenix.cleaner.fourth.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;

import stubs.server.StubServer;

/** V5-V8 and V12: the VPN Home's toolbar menu and the screens it opens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VpnMenuTest {
    private String base;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        base = StubServer.start();
        host = AppHost.toMain();
        host.current.findViewById(com.seldenix.cleaner.fourth.R.id.vpn).performClick();
        host.runUntil(HomeActivity.class, 3000);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Opens Home's menu (the toolbar's navigation button) and taps the entry with this title. */
    private void pick(String title) {
        Toolbar toolbar = host.current.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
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
            assertTrue(host.describe(), screens[i].isInstance(host.current));
            host.back();
            host.runUntil(HomeActivity.class, 500);
        }
        pick("Rate us");
        Intent rate = host.others.get(host.others.size() - 1);
        assertEquals("https://play.google.com/store/apps/details?id=" + host.app.getPackageName(), rate.getDataString());
        pick("Share");
        Intent share = host.others.get(host.others.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Try this free VPN: " + base + "files/share.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
