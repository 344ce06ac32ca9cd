/*
 * Holds the shared ad unit IDs and mutable global ad flags; the native and simple interstitial
 * loaders check enableAd before loading.
 */
package com.renlato.vpn.ad

class Constant {
    companion object {
        var changeServer = false

        const val openId = "YOUR_OPEN_AD_UNIT_ID"
        const val nativeId = "YOUR_NATIVE_AD_UNIT_ID"
        const val openInterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        const val connectInterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        var showAd = false
        var enableAd = true
        var userTimeout = 10
    }
}
