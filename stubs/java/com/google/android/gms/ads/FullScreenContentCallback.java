// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK 19.x):
// the events of a full-screen ad being shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
