/*
 * Sets up the process: it stores itself in a static field so code outside any Context can reach
 * the application, starts the VPN setup, and logs the Facebook SDK version.
 */
package com.seldenix.cleaner.fourth.base

import android.util.Log

import androidx.multidex.MultiDexApplication

import com.facebook.FacebookSdk
import com.renlato.vpn.VPNApplication

class BaseApplication : MultiDexApplication() {
    companion object {
        /**
         * Assigned in onCreate. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mApplication: BaseApplication

        fun getApplication(): BaseApplication {
            return mApplication
        }
    }

    override fun onCreate() {
        super.onCreate()
        mApplication = this
        // 初始化设置VPN信息
        VPNApplication().onCreate(this)
        Log.d("TAG", "onCreate: ${FacebookSdk.getSdkVersion()}")
    }

    /**
     * Kills the current process. The throw runs only if System.exit returns.
     */
    fun exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }
}
