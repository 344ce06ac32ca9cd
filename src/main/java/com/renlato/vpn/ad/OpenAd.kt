/*
 * Loads and shows app open ads for one activity, keeping the ad and its load time in the fields of
 * BaseOpenAd. fetch fills that cache when it is empty or stale, then runs the caller's step. show
 * plays the cached ad and runs the step when the ad goes away. show only works if a fetch stored
 * an ad within the last four hours.
 */
package com.renlato.vpn.ad

import android.app.Activity
import com.renlato.vpn.utils.T
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class OpenAd(private val activity: Activity) : BaseOpenAd() {

    /**
     * Runs runnable at once if a fresh ad is cached, otherwise after a successful load. On load
     * failure it never runs.
     */
    fun fetch(runnable: Runnable) {
        T.log("GGOpenAd - fetch")
        if (isAvailable()) {
            runnable.run()
        } else {
            val loadCallback: AppOpenAd.AppOpenAdLoadCallback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAppOpenAdLoaded(appOpenAd: AppOpenAd) {
                        T.log("GGOpenAd - loaded")
                        // Storing the ad together with its time makes isAvailable true for the
                        // next four hours, so a later fetch or show uses it without loading again.
                        this@OpenAd.appOpenAd = appOpenAd
                        this@OpenAd.loadTime = System.currentTimeMillis()
                        runnable.run()
                    }

                    override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {
                        T.log("GGOpenAd - failed load: " + loadAdError.message)
                    }
                }
            // Each call made without a fresh ad starts its own load, so two quick calls load
            // twice, and each runs its runnable on its own success.
            AppOpenAd.load(activity, Constant.openId, AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
        }
    }

    /**
     * Does nothing when no fresh ad is cached, and runnable then never runs. An ad shows once: it
     * is dropped when it closes or fails to show, so the next fetch loads a new one.
     */
    fun show(runnable: Runnable) {
        if (isAvailable()) {
            val fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    T.log("GGOpenAd - close")
                    appOpenAd = null
                    runnable.run()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    T.log("GGOpenAd - fail to show: " + adError.message)
                    appOpenAd = null
                    runnable.run()
                }
            }
            // The !! holds because isAvailable has just seen a non-null ad. Both callbacks run the
            // runnable, so the caller moves on whether the ad played or not.
            appOpenAd!!.show(activity, fullScreenContentCallback)
        }
    }
}
