/*
 * Loads one native ad into a template view inside the given container, or hides the container when
 * ads are disabled. Each show call builds a new loader and request. On success the container
 * becomes visible and the ad is bound with default template styles. A failed load is only logged
 * and leaves the container's visibility unchanged.
 */
package com.renlato.vpn.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.base.vpn.R
import com.renlato.vpn.utils.T
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd

class GGNativeAd {
    fun show(activity: Activity, container: ViewGroup) {
        if (!Constant.enableAd) {
            // INVISIBLE keeps the container's layout space, unlike GONE.
            container.visibility = View.INVISIBLE
            return
        }

        // The container must hold a TemplateView with id template, or this lookup throws.
        val template: TemplateView = container.findViewById(R.id.template)
        val adLoader = AdLoader.Builder(activity, Constant.nativeId)
            .forUnifiedNativeAd { ad: UnifiedNativeAd ->
                container.visibility = View.VISIBLE
                val styles = NativeTemplateStyle.Builder().build()
                template.setStyles(styles)
                template.setNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    T.log("gg -> " + loadAdError?.message)
                }

                override fun onAdOpened() {}
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
