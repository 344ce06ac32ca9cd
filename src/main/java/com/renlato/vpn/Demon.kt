/*
 * Counts started activities from the activity lifecycle callbacks and treats a count of zero as
 * the app being in the background. Listeners get on_ when the count falls to zero, or right away
 * if it is zero when they register. Every activity start runs off_ on all listeners. Each start
 * and stop is also passed on to SplashTask.
 */
package com.renlato.vpn

import android.app.Activity
import android.app.Application
import android.os.Bundle

class Demon : Application.ActivityLifecycleCallbacks {

    companion object {
        private const val TAG = "Demon"

        val instance: Demon by lazy { Demon() }
    }


    /**
     * Starts at 0, so isDemon is already true before any activity has started.
     */
    private var count = 0
    val isDemon get() = count == 0


    fun addOnDemonListener(event: Event) {
        mDemonListeners.add(event)
        if (isDemon) {
            event.on_()
        }
    }


    fun removeOnDemonListener(event: Event) {
        mDemonListeners.remove(event)
    }

    private val mDemonListeners = arrayListOf<Event>()

    private fun startTask() {
        if (isDemon) {
            mDemonListeners.forEach {
                it.on_()
            }
        }
    }

    private fun stopTask() {

        mDemonListeners.forEach {
            it.off_()
        }
    }


    override fun onActivityStarted(activity: Activity) {
        // Incrementing first means isDemon is false for the listeners; off_ runs on every start,
        // not only the first.
        count++
        stopTask()

        SplashTask.instance.start(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // Decrementing first lets startTask see the new count: with two started activities, the
        // first stop leaves 1 and fires nothing, the second leaves 0 and fires on_.
        count--
        startTask()
        SplashTask.instance.stop(activity)
    }

    class Event(val on_: () -> Unit, val off_: () -> Unit)


    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
