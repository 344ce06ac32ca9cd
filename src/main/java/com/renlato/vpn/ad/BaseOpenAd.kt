/*
 * Base for app open ad holders: it keeps the last loaded ad with its load time and tells
 * subclasses whether that ad is still fresh.
 */
package com.renlato.vpn.ad

import com.google.android.gms.ads.appopen.AppOpenAd

open class BaseOpenAd {

    var appOpenAd: AppOpenAd? = null
    /**
     * Epoch ms, set by subclasses together with appOpenAd.
     */
    var loadTime: Long = 0

    /**
     * A cached ad counts only within four hours of loading.
     */
    protected fun isAvailable(): Boolean =
        appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * Four hours is 4 * 3600000 = 14,400,000 ms. While loadTime is 0, the difference is the
     * current epoch time, so this is false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean =
        System.currentTimeMillis() - loadTime < numHours * 3600000L
}
