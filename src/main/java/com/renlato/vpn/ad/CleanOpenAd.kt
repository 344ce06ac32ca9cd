package com.renlato.vpn.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.renlato.vpn.utils.T
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class CleanOpenAd : BaseOpenAd() {
    /**
     * The timeout, dismissal, show failure and load failure all pass runnable through the same
     * singleRun. A shown ad is dropped when it closes or fails to show, so the next call loads a
     * new one.
     */
    fun show(activity: Activity, delay: Long, runnable: Runnable) {
        val singleRun = SingleRun()
        // Fallback: continue after the delay even if the ad never finishes
        Handler(Looper.getMainLooper()).postDelayed({ singleRun.exe(runnable) }, delay)
        val showListener = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                singleRun.exe(runnable)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                singleRun.exe(runnable)
            }
        }
        if (isAvailable()) {
            appOpenAd?.show(activity, showListener)
        } else {
            val loadCallback: AppOpenAd.AppOpenAdLoadCallback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    // The new ad is cached with its load time for later isAvailable checks, then
                    // shown at once with the same callback.
                    override fun onAppOpenAdLoaded(ad: AppOpenAd) {
                        T.log("GGOpenAd - loaded")
                        appOpenAd = ad
                        loadTime = System.currentTimeMillis()
                        ad.show(activity, showListener)
                    }

                    override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {
                        T.log("GGOpenAd - failed load: " + loadAdError.message)
                        singleRun.exe(runnable)
                    }
                }
            // Portrait only. If loading outlasts delay, the fallback has already continued, and
            // the ad is still shown when it arrives.
            AppOpenAd.load(activity, Constant.openId, AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
        }
    }
}
