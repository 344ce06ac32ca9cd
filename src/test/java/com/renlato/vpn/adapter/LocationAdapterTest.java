package com.renlato.vpn.adapter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.renlato.vpn.http.PingManager;
import com.renlato.vpn.model.ServerVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** V2: a location row's live ping stops once the row shows Auto instead, or scrolls away. */
@RunWith(RobolectricTestRunner.class)
public class LocationAdapterTest {

    @Test
    public void aRowsPingStopsWhenItIsReboundToAutoOrRecycled() throws Exception {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();   // rows take the app's theme
        ServerVO auto = new ServerVO(0, null, "Auto", "", 0, true);
        ServerVO one = new ServerVO(1, null, "Local One", "", 1, false);
        one.setVpnUrl("127.0.0.1");
        PingManager pings = new PingManager();
        pings.start();
        LocationAdapter adapter = new LocationAdapter(context, (view, vo, position) -> { }, List.of(auto, one), pings);
        LocationAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(row, 1);
        assertTrue(alive());
        adapter.onBindViewHolder(row, 0);
        assertTrue(ends());
        adapter.onBindViewHolder(row, 1);
        assertTrue(alive());
        adapter.onViewRecycled(row);
        assertTrue(ends());
    }

    /** Whether the ping of 127.0.0.1 ends within 5 s. */
    private static boolean ends() throws InterruptedException {
        // Polls every 100 ms, at most 50 times, and stops early once the thread is gone.
        for (int i = 0; i < 50 && alive(); i++) {
            Thread.sleep(100);
        }
        return !alive();
    }

    private static boolean alive() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("ping-127.0.0.1") && t.isAlive());
    }
}
