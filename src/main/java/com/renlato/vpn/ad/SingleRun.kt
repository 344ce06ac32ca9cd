/*
 * Makes a step run at most once, even when several threads offer one at the same moment.
 */
package com.renlato.vpn.ad

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs only the first runnable given to this instance; later ones are dropped.
 */
class SingleRun {
    private val done = AtomicBoolean(false)

    fun exe(runnable: Runnable) {
        if (done.compareAndSet(false, true)) {
            runnable.run()
        }
    }
}
