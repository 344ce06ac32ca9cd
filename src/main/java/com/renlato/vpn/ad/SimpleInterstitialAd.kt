/*
 * Wraps one interstitial ad per instance with a listener that only logs load, failure and close
 * events. Both methods do nothing while enableAd is false. fetch starts a load. show displays the
 * ad if it is loaded; otherwise it starts a load unless one is already running. That load is not
 * shown when it completes, so a later show call is needed.
 */
package com.renlato.vpn.ad

import android.content.Context
import com.renlato.vpn.utils.T
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError

open class SimpleInterstitialAd(val context: Context) {
    private val interstitialAd: InterstitialAd = InterstitialAd(context).apply {
        adUnitId = Constant.openInterstitialId
        // This listener is set once at construction, and nothing in this class replaces it.
        adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError?) {
                T.log("SimpleInterstitialAd --> load fail: " + error?.message + "  --  id: " + adUnitId)
            }

            override fun onAdLoaded() {
                T.log("SimpleInterstitialAd --> loaded")
            }

            override fun onAdClosed() {
                T.log("SimpleInterstitialAd --> close")
            }
        }
    }

    fun fetch() {
        if (!Constant.enableAd) return
        T.log("SimpleInterstitialAd --> fetch")
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    fun show() {
        if (!Constant.enableAd) return

        if (interstitialAd.isLoaded) {
            T.log("SimpleInterstitialAd --> show")
            interstitialAd.show()
        } else if (!interstitialAd.isLoading) {
            T.log("SimpleInterstitialAd --> show load")
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
    }
}
