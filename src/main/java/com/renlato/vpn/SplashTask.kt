/*
 * Keeps its own count of started activities and records the time the count last fell to zero. When
 * the count goes from zero to one after such a moment, it opens Splash2Activity over the starting
 * activity, unless that activity is itself a splash screen.
 */
package com.renlato.vpn

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.renlato.vpn.ui.activity.Splash2Activity
import com.renlato.vpn.ui.activity.SplashActivity

class SplashTask {


    companion object {
        private const val TAG = "SplashTask"
        val instance: SplashTask by lazy { SplashTask() }

    }


    /**
     * 不启动闪屏的界面
     */
    private val dontLaunchSplashInActivitys = arrayListOf(
        SplashActivity::class.java,
        Splash2Activity::class.java
    )


    private var count = 0
    /**
     * Only compared with zero here, where zero means the count has never yet fallen to zero.
     */
    private var demonTime: Long = 0


    fun start(activity: Activity) {
        Log.d(TAG, "start: $activity,    ${count + 1}")
        count++
        if (count == 1) {
            onStart(activity)
        }
    }

    fun stop(activity: Activity) {
        Log.d(TAG, "stop: $activity,     ${count - 1}")
        count--
        if (count == 0) {
            onDemon(activity)
        }
    }

    private fun onDemon(activity: Activity) {
        demonTime = System.currentTimeMillis()
    }

    private fun onStart(activity: Activity) {
        // demonTime stays 0 until the app first goes to the background, so the first start shows no splash.
        if (demonTime == 0L || activity::class.java in dontLaunchSplashInActivitys) return
        activity.startActivity(Intent(activity, Splash2Activity::class.java))
    }

}
