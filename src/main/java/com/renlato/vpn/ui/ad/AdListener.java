/*
 * The six events an ad loader reports back. An implementer must supply all six, since the
 * interface has no default methods.
 */
package com.renlato.vpn.ui.ad;

/**
 * What the ad loaders in ui.ad.admob report to their caller.
 */
public interface AdListener {
    void onAdLoaded();

    /**
     * Also called when the show interval has not passed yet, so no load was made.
     */
    void onAdFailedToLoad();

    void onAdClosed();

    /**
     * The ad was not ready within the retries of InterstitialAdLoader.showAd.
     */
    void onAdTimeout();

    /**
     * A rewarded ad was closed.
     */
    void onAdDismissed();

    void onEarnedReward();
}
