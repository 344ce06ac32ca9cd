/*
 * Drives a connect button and a VPN interstitial around connection state changes. onConnectState
 * marks the state connected, then passes one wrapped runnable both to ad.show and to a
 * three-second timeout that hides the ad. Both paths go through the same SingleRun. disconnect
 * runs realDisconnect at once when the state is disconnected; otherwise it hides the ad and sets
 * up the same pairing with a two-second timeout.
 */
package com.renlato.vpn.ad

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Button

open class K(val context: Context) {
    val TAG: String = "KK"
    val handler = Handler(Looper.getMainLooper())
    val ad = VpnInterstitialAd(context)
    private var state: Int = 0 // 0:disconnect 1:connect

    var targetView: Button? = null

    fun connect() {
        targetView?.isEnabled = false
    }

    fun onConnectingState() {
        targetView?.isEnabled = true
    }

    open fun disconnect(realDisconnect: Runnable) {
        Log.e(TAG, "disconnect: ")
        when (state) {
            0 -> realDisconnect.run()
            else -> {
                ad.hide()
                // Drops every pending callback on this handler, including an earlier connect
                // timeout, before posting the new one.
                handler.removeCallbacksAndMessages(null)
                val run = SingleRun()
                val r = Runnable {
                    run.exe(Runnable { realDisconnect.run() })
                }
                handler.postDelayed({
                    Log.e(TAG, "disconnect: timeout")
                    ad.hide()
                    r.run()
                }, 2000)

                ad.show(r)
            }
        }
    }

    fun onConnectState(connected: Runnable) {
        state = 1
        Log.e(TAG, "onConnectState: realConnect")

        val run = SingleRun()
        val r = Runnable {
            run.exe(Runnable { connected.run() })
        }

        handler.postDelayed({
            Log.e(TAG, "onConnectState: timeout")
            ad.hide()
            r.run()
        }, 3000)

        ad.show(r)
    }

    fun onDisconnectState() {
        state = 0
    }

    fun onDestroy() {
        Log.e(TAG, "onDestroy: ")
        handler.removeCallbacksAndMessages(null)
    }

    fun showAd() {
        Log.e(TAG, "showAd: ")
        ad.show(Runnable { })
    }
}
