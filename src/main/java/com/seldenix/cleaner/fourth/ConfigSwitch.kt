/*
 * Holds app-wide runtime state in one lazily created, thread-safe singleton: a scanned size,
 * battery and charging data, a temperature LiveData, found junk types, and ad flags. setConfig
 * turns integer flags from ToAdSwitch into the boolean AdSwitch.
 */
package com.seldenix.cleaner.fourth

import androidx.lifecycle.MutableLiveData

import com.seldenix.cleaner.fourth.bean.JunkType

import java.util.ArrayList

class ConfigSwitch {
    companion object {
        val instance: ConfigSwitch by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConfigSwitch() }
    }

    var size: Double = 0.0
    var startDeviceOptimize = false
    var temperature: MutableLiveData<Int> = MutableLiveData()
    var chargeStatus = false
    val junkType: MutableList<JunkType> = ArrayList()
    var batteryPercent = 70

    val adSwitch = AdSwitch()

    /**
     * Only a value of 1 sets a flag, and only to true. No call resets a flag to false, so once a
     * flag is on it stays on.
     */
    fun setConfig(netSwitch: ToAdSwitch) {
        if (netSwitch.ad == 1) {
            adSwitch.ad = true
        }
        if (netSwitch.cms == 1) {
            adSwitch.cms = true
        }
        if (netSwitch.index == 1) {
            adSwitch.index = true
        }
    }

    /**
     * Each default of 2 leaves the matching AdSwitch flag unchanged.
     */
    data class ToAdSwitch(
        val ad: Int = 2,
        val cms: Int = 2,
        val index: Int = 2
    )

    data class AdSwitch(var ad: Boolean = false, var cms: Boolean = false, var index: Boolean = false)
}
