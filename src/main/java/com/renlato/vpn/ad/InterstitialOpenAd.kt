/*
 * Wraps one interstitial ad per instance, using the open interstitial unit. fetch and show each
 * replace the ad's single listener, so calling show drops fetch's load callback. fetch's runnable
 * runs only on a successful load, and show's runnable runs only after a loaded ad is closed.
 */
package com.renlato.vpn.ad

import android.content.Context
import com.renlato.vpn.utils.T
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError

class InterstitialOpenAd(val context: Context) {
    private val interstitialAd: InterstitialAd = InterstitialAd(context).apply {
        adUnitId = Constant.openInterstitialId
    }

    fun fetch(runnable: Runnable) {
        T.log("openInterAd - load")
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                T.log("openInterAd - loaded")
                runnable.run()
            }

            override fun onAdFailedToLoad(adError: LoadAdError?) {
                T.log("openInterAd - gg -> " + adError?.message + "  --  " + interstitialAd.adUnitId)
            }
        }
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    fun show(runnable: Runnable) {
        T.log("openInterAd - show")
        // When nothing is loaded, it returns without running runnable, so the caller gets no
        // continuation.
        if (!interstitialAd.isLoaded) return

        interstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                T.log("openInterAd - close")
                runnable.run()
            }
        }
        interstitialAd.show()
    }
}
