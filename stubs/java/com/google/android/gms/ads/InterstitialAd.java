// Stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads SDK 19.x). There is no
// ad network here: every load answers on the main looper with a no-fill LoadAdError, so no ad is
// ever loaded and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private int pendingLoads;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        pendingLoads++;
        new Handler(Looper.getMainLooper()).post(() -> {
            pendingLoads--;
            // The listener set at the time of the answer hears it, as with the SDK.
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    public boolean isLoading() {
        return pendingLoads > 0;
    }

    /** No load ever succeeds. */
    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
