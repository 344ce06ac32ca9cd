/*
 * Uses a fake app-open ad to check that OpenAd and CleanOpenAd each show a loaded ad only once.
 * The fake counts its shows and reports the dismissal at once, so close callbacks run inside show.
 * The recorded callback names and the show count are compared after the main looper has drained.
 */
package com.renlato.vpn.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** V12: an app-open ad shows once; the next fetch or show loads a new one (here none comes: no fill). */
@RunWith(RobolectricTestRunner.class)
public class OpenAdTest {
    private int shows;

    /** An ad as the network hands it over: it shows and the user closes it. */
    private AppOpenAd loadedAd() {
        return new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                shows++;
                callback.onAdDismissedFullScreenContent();
            }
        };
    }

    @Test
    public void aShownAdIsNotShownAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ran = new ArrayList<>();
        OpenAd splashAd = new OpenAd(activity);
        splashAd.setAppOpenAd(loadedAd());
        splashAd.setLoadTime(System.currentTimeMillis());
        splashAd.fetch(() -> ran.add("fetched"));
        splashAd.show(() -> ran.add("closed"));
        // No new ad is supplied, so the second fetch and show add nothing to the list; the
        // expected list holds neither "fetched again" nor "closed again".
        splashAd.fetch(() -> ran.add("fetched again"));
        splashAd.show(() -> ran.add("closed again"));

        CleanOpenAd returnAd = new CleanOpenAd();
        returnAd.setAppOpenAd(loadedAd());
        returnAd.setLoadTime(System.currentTimeMillis());
        returnAd.show(activity, 4000, () -> ran.add("return closed"));
        returnAd.show(activity, 4000, () -> ran.add("return no fill"));
        // Runs the main looper's pending tasks, so any callback posted to it has run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("fetched", "closed", "return closed", "return no fill"), ran);
        assertEquals(2, shows);
    }
}
