/*
 * Loads a rewarded ad for one unit and shows it, reporting load, dismissal and earned reward to an
 * optional app AdListener. Loads are refused with onAdFailedToLoad until the BaseAdLoader interval
 * passes. The timestamp is saved only when the user earns the reward, so an ad closed before then
 * does not start the throttle.
 */
package com.renlato.vpn.ui.ad.admob;

import android.app.Activity;

import com.renlato.vpn.ui.ad.AdListener;
import com.renlato.vpn.ui.ad.BaseAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardAdLoader extends BaseAdLoader {

    static final String TAG = RewardAdLoader.class.getSimpleName();

    private final AdListener mListener;

    private RewardedAd mRewardedAd;

    public RewardAdLoader(Activity activity, String adUnitId, AdListener listener) {
        super(activity, adUnitId);
        mListener = listener;
    }

    public void loadAd(long expectIntervalMillis) {
        if (!isAllowShow(expectIntervalMillis)) {
            if (null != mListener) {
                mListener.onAdFailedToLoad();
            }
            return;
        }

        // Each allowed load creates a new RewardedAd that replaces the previous one.
        mRewardedAd = new RewardedAd(mActivity, mAdUnitId);
        mRewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // With a listener, the load is only reported and the caller decides when to call
                // show; without one, the ad is shown as soon as it loads.
                if (null != mListener) {
                    mListener.onAdLoaded();
                } else {
                    show();
                }
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                if (null != mListener) {
                    mListener.onAdFailedToLoad();
                }
            }
        });
    }

    public void show() {
        // Does nothing unless the most recently requested ad has finished loading; a single
        // callback object reports both the close and the reward.
        if (mRewardedAd != null && mRewardedAd.isLoaded()) {

            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdClosed() {
                    if (null != mListener) {
                        mListener.onAdDismissed();
                    }
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    saveLastShowTimestamp();
                    if (null != mListener) {
                        mListener.onEarnedReward();
                    }
                }
            };

            mRewardedAd.show(mActivity, adCallback);
        }
    }

}
