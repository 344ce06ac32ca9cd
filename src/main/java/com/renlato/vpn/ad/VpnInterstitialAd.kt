/*
 * Wraps one interstitial ad so a caller can ask for it to be shown with an action to run
 * afterwards. show stores the action and either displays an ad that is already loaded or starts a
 * load. When a load finishes while an action is pending, the listener displays the ad. When the ad
 * is closed, it runs the action once and reloads a second later so the next request can show at
 * once.
 */
package com.renlato.vpn.ad

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError

class VpnInterstitialAd(val context: Context) {

    companion object {
        private const val TAG = "VpnInterstitialAd"
    }

    private val interstitialAd: InterstitialAd = InterstitialAd(context)

    /**
     * Pending follow-up action. A non-null value marks an outstanding show request, which is what
     * makes onAdLoaded display the ad; hide clears it so a later load does not pop up.
     */
    var showRun: Runnable? = null

    init {
        interstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        interstitialAd.adListener = object : AdListener() {

            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                Log.e(TAG, "onAdFailedToLoad: ${loadAdError?.message}")
            }

            override fun onAdClosed() {
                Log.e(TAG, "onAdClosed: closed")
                showRun?.run()
                showRun = null
                Handler(Looper.getMainLooper()).postDelayed({
                    fetch()
                }, 1000)
            }

            override fun onAdLoaded() {
                Log.e(TAG, "onAdLoaded: loaded")
                showRun?.let {
                    Log.e(TAG, "onAdLoaded: show" )
                    interstitialAd.show()
                }
            }
        }
    }

    fun show(runnable: Runnable? = null) {
        showRun = runnable
        if (interstitialAd.isLoaded) {
            Log.e(TAG, "show: ")
            interstitialAd.show()
        } else {
            fetch()
        }

    }

    fun hide() {
        showRun = null
    }

    /**
     * Skips the request while an ad is ready or a load is in flight, so repeated calls from show
     * and onAdClosed never stack loads.
     */
    fun fetch() {
        if (!interstitialAd.isLoaded && !interstitialAd.isLoading) {
            Log.e(TAG, "fetch: ")
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
    }
}
