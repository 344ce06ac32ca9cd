// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK 19.x): the ad events,
// each empty until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
