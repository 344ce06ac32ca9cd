/*
 * Makes one settings request and one feedback post through HttpHelper, both with a callback that
 * records the reply and then throws. The loop sleeps 20 ms and drains the main looper up to 250
 * times, about 5 s in all, until both replies arrive. The final idle gives any repeated call time
 * to land, so exactly two entries prove each callback ran once.
 */
package com.weldenor.android.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.renlato.vpn.http.HttpHelper;
import com.renlato.vpn.model.FeedbackForm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.StubServer;

/** The VPN API's async calls (V1's settings, V6's feedback) answer each callback once, even one that throws. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HttpClientTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aCallbackThatThrowsOnTheReplyIsCalledOnce() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // A thread-safe list, since the loop reads its size while the callbacks add to it.
        List<String> replies = new CopyOnWriteArrayList<>();
        HttpHelper.Callback failing = json -> {
            replies.add(json == null ? "none" : "reply");
            throw new IllegalStateException("the screen is gone");
        };
        HttpHelper.getConfigure(context, failing);
        HttpHelper.postFeedBack(context, new FeedbackForm("1", "text", "me@example.com"), failing);
        for (int i = 0; i < 250 && replies.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("reply", "reply"), replies);
    }
}
