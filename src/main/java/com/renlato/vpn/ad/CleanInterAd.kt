/*
 * Keeps one interstitial ad shared by all instances, created from the application context on the
 * first fetch. fetch loads it only when no load is running or finished. show displays a loaded ad;
 * otherwise it makes sure a load is running and shows the ad once it loads.
 */
package com.renlato.vpn.ad

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

open class CleanInterAd(val context: Context) {
    companion object {
        private var interstitialAd: InterstitialAd? = null

        fun fetch(context: Context) {
            if (interstitialAd == null) {
                interstitialAd = InterstitialAd(context.applicationContext).apply {
                    adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
                }
            }
            if (!interstitialAd!!.isLoading && !interstitialAd!!.isLoaded) {
                // Clears any listener set by show, so a prefetched ad is not displayed as soon as
                // it loads.
                interstitialAd!!.adListener = null
                interstitialAd!!.loadAd(AdRequest.Builder().build())
            }
        }

        fun show() {
            if (interstitialAd!!.isLoaded) interstitialAd!!.show() else {
                if (!interstitialAd!!.isLoading)
                    interstitialAd!!.loadAd(AdRequest.Builder().build())

                // Show the ad as soon as the pending load finishes
                val ad = interstitialAd!!
                ad.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        ad.show()
                    }
                }
            }
        }
    }
}
