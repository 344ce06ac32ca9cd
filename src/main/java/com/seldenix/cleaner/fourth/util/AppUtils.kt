/*
 * Reads memory figures from the ActivityManager and the system flag of a package. Each memory
 * getter queries a fresh MemoryInfo, so a used value and an available value read by two calls come
 * from two moments and need not add up to the total.
 */
package com.seldenix.cleaner.fourth.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

object AppUtils {

    /**
     * True for packages installed as part of the system image (FLAG_SYSTEM).
     */
    fun isSystemApp(info: PackageInfo): Boolean {
        return (info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    }

    /**
     * Memory in use, in bytes: total minus available.
     */
    fun getUsedMemory(context: Context): Double {
        val memoryInfo = memoryInfo(context)
        return (memoryInfo.totalMem - memoryInfo.availMem).toDouble()
    }

    /**
     * Available memory, in bytes.
     */
    fun getAvailMemory(context: Context): Double {
        return memoryInfo(context).availMem.toDouble()
    }

    /**
     * Fills a new MemoryInfo on every call, so nothing is cached between the getters.
     */
    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }
}
