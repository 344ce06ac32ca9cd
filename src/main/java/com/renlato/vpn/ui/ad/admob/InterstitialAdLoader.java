/*
 * Loads a Google Mobile Ads interstitial for one unit and forwards its events to an app
 * AdListener. While the BaseAdLoader interval has not passed, loadAd refuses and reports
 * onAdFailedToLoad. A loaded ad is either shown at once or reported, so the caller can use showAd.
 * showAd retries every second for a given count, then reports onAdTimeout. Each show records the
 * timestamp that throttles later loads.
 */
package com.renlato.vpn.ui.ad.admob;

import android.app.Activity;
import android.os.Handler;

import com.renlato.vpn.ui.ad.AdListener;
import com.renlato.vpn.ui.ad.BaseAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdLoader extends BaseAdLoader {

    private static final long delayMillis = 1000L;
    private InterstitialAd mInterstitialAd;

    private AdListener mListener;

    private Handler mHandler;

    public InterstitialAdLoader(Activity activity, String adUnitId, AdListener listener) {
        super(activity, adUnitId);
        mListener = listener;
    }

    public void loadAd(long expectIntervalMillis) {
        loadAd(true, expectIntervalMillis);
    }

    public void loadAd(boolean showAdOnLoaded, long expectIntervalMillis) {
        if (!isAllowShow(expectIntervalMillis)) {
            if (null != mListener) {
                mListener.onAdFailedToLoad();
            }
            return;
        }

        // Each allowed load creates a new InterstitialAd that replaces any earlier one, so show
        // only checks the latest request.
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(mAdUnitId);
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (null != mListener) {
                    mListener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded() {
                if (showAdOnLoaded) {
                    show();
                } else {
                    if (null != mListener) {
                        mListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdClosed() {
                if (null != mListener) {
                    mListener.onAdClosed();
                }
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void destroy() {
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public void showAd() {
        showAd(0);
    }

    /**
     * Tries once now, then up to delayCount more times at 1000 ms steps. Example: showAd(3) with
     * the ad never ready tries four times over about three seconds, then calls onAdTimeout; with 0
     * it times out at once if the ad is not loaded.
     */
    public void showAd(int delayCount) {

        if(show()) {
            return;
        }

        if (delayCount <= 0) {
            if (null != mListener) {
                mListener.onAdTimeout();
            }
            return;
        }

        if (mHandler == null) {
            mHandler = new Handler();
        }

        // The handler is kept in a field so destroy can cancel pending retries.
        mHandler.postDelayed(() -> showAd(delayCount - 1), delayMillis);
    }

    private boolean show() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // The timestamp is saved before showing, so the throttle counts from the show call
            // rather than from when the ad is closed.
            saveLastShowTimestamp();
            mInterstitialAd.show();
            return true;
        }
        return false;
    }

}
