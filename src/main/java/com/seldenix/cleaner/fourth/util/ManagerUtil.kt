/*
 * Storage and device helpers: byte counts turned into whole or one-decimal units, directory trees
 * totalled or flattened into file lists, installed-app checks, a transparent status bar, and a
 * throttled low-storage callback. The string formatters call the matching pair-returning
 * formatters in the companion, and checkSdCardVolume reads its figures from getSDCardMemory.
 */
package com.seldenix.cleaner.fourth.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.view.WindowManager
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.LinkedList

class ManagerUtil {

    /**
     * Integer division picks the largest unit holding at least one whole unit, so 1,500,000 bytes
     * gives 1500000 / 1048576 = 1 MB with the remainder dropped. Zero or negative sizes report 0
     * MB.
     */
    fun formatSize(size: Long): Pair<Long, String> {
        if (size <= 0) {
            return Pair(0, "MB")
        }
        if (size / (1024 * 1024 * 1024) > 0) {
            return Pair(size / (1024 * 1024 * 1024), "GB")
        }
        if (size / (1024 * 1024) > 0) {
            return Pair(size / (1024 * 1024), "MB")
        }
        if (size / 1024 > 0) {
            return Pair(size / 1024, "KB")
        }
        return Pair(size, " B")
    }

    companion object {


        private const val TAG = "Util"
        /**
         * Recursive total of file lengths. A path that is neither a file nor a directory adds 0,
         * and so does a directory whose listing is null.
         */
        fun getDirSize(dir: File): Long {
            if (dir.isFile) {
                return dir.length()
            }
            var result: Long = 0
            if (dir.isDirectory) {
                val files = dir.listFiles()
                files?.forEach {
                    result += getDirSize(it)
                }
            }
            return result
        }


        /**
         * Joins number and unit with no space, so 2048 gives "2KB". Under 1 KB the unit's own
         * leading space gives "512 B".
         */
        fun formatSizeStr(size: Long): String {
            val pair = formatSize(size)
            return "${pair.first}${pair.second}"
        }

        /**
         * Same rules as the instance method; companion callers such as formatSizeStr resolve to
         * this one.
         */
        fun formatSize(size: Long): Pair<Long, String> {
            if (size <= 0) {
                return Pair(0, "MB")
            }
            if (size / (1024 * 1024 * 1024) > 0) {
                return Pair(size / (1024 * 1024 * 1024), "GB")
            }
            if (size / (1024 * 1024) > 0) {
                return Pair(size / (1024 * 1024), "MB")
            }
            if (size / 1024 > 0) {
                return Pair(size / 1024, "KB")
            }
            return Pair(size, " B")
        }


        /**
         * Shows at most one decimal, rounded half up. 1,572,864 bytes is 1.5 MB and prints "1.5
         * MB", a whole 2.0 KB prints "2 KB", and bytes get two spaces before B.
         */
        fun formatSizeStr2(size: Long): String {
            val pair = formatSize2(size)
            val numberFormat = DecimalFormat("0.#")
            numberFormat.roundingMode = RoundingMode.HALF_UP
            return "${numberFormat.format(pair.first)} ${pair.second}"
        }

        /**
         * Integer division only picks the unit; the value is then divided as a double so the
         * fraction is kept.
         */
        fun formatSize2(size: Long): Pair<Double, String> {
            if (size <= 0) {
                return Pair(0.00, "MB")
            }
            if (size / (1024 * 1024 * 1024) > 0) {
                return Pair(size.toDouble() / (1024 * 1024 * 1024), "GB")
            }
            if (size / (1024 * 1024) > 0) {
                return Pair(size.toDouble() / (1024 * 1024), "MB")
            }
            if (size / 1024 > 0) {
                return Pair(size.toDouble() / 1024, "KB")
            }
            return Pair(size.toDouble(), " B")
        }


        fun isInstalledTelegram(context: Context):Boolean{
            return try {
                // getApplicationInfo throws NameNotFoundException when the package is absent, and
                // the catch turns that into false.
                context.packageManager.getApplicationInfo("org.telegram.messenger", 0)
                true
            }catch (e: PackageManager.NameNotFoundException){
                false
            }
        }

        fun isInstalledWhatsApp(context: Context):Boolean{
            return try {
                context.packageManager.getApplicationInfo("com.whatsapp", 0)
                true
            }catch (e: PackageManager.NameNotFoundException){
                false
            }
        }

        /**
         * Breadth-first walk with a queue. Input files go straight to the result, and everything
         * else is queued so its children are examined level by level. An entry whose listing is
         * null adds nothing.
         */
        fun getAllFile(dirs: List<File>): List<File> {
            val files = arrayListOf<File>()
            val deque = LinkedList<File>()
            dirs.forEach {
                if (it.isFile) {
                    files.add(it)
                }else{
                    deque.add(it)
                }
            }
            while (!deque.isEmpty()) {
                deque.remove().listFiles()?.forEach {
                    if (it.isFile) {
                        files.add(it)
                    }else{
                        deque.add(it)
                    }
                }
            }
            return files
        }


        /**
         * Single-root form of the walk above; a root that is a file returns a list holding just
         * itself.
         */
        fun getAllFile(dir: File): List<File> {
            if (dir.isFile) {
                return arrayListOf(dir)
            }
            val files = arrayListOf<File>()
            val deque = LinkedList<File>()
            deque.add(dir)
            while (!deque.isEmpty()) {
                deque.remove().listFiles()?.forEach {
                    if (it.isFile) {
                        files.add(it)
                    }else{
                        deque.add(it)
                    }
                }
            }
            return files
        }


        /**
         * Sets the light-status-bar flag, then overwrites it with the combined flags so content
         * can lay out behind the bar. On Lollipop and up the window draws the bar background and
         * makes it transparent.
         */
        fun statusBar(context: Activity) {
            context.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            var window = context.window
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }
        }


        /**
         * Returns early until 100*60*120 = 720,000 ms (12 minutes) have passed since the last
         * stored callback. The second value from getSDCardMemory is available bytes, so the third
         * argument is the available fraction. call runs only when that is at most 0.1; for
         * example, 5 GB of 64 GB gives about 0.078.
         */
        fun checkSdCardVolume(context: Context, call: (Long, Long, Float) -> Unit) {
            val sp = context.getSharedPreferences("checkSdCardVolume", Context.MODE_PRIVATE)

            val lastTime = sp.getLong("time", 0)

            val now = System.currentTimeMillis()
            if (now < lastTime + ((100 * 60 * 120).toLong())) {
                return
            }


            val sdCard = getSDCardMemory()
            val max = sdCard[0]
            val used = sdCard[1]
            // Both values are zero when storage is unmounted or reading it failed; returning here
            // also avoids dividing by zero.
            if (max == 0L) {
                return
            }
            val free = used.toFloat() / max.toFloat()


            if (free > 0.1) {
                return
            }

            call(max, used, free)


            // Stored only after call runs, so checks that find enough space do not restart the
            // waiting period.
            sp.edit().putLong("time", now).apply()
        }

        /**
         * 获取SD卡内存
         */
        fun getSDCardMemory(): LongArray {
            // Index 0 is total bytes and index 1 is available bytes, each block count times block
            // size. Both stay 0 if storage is not mounted or StatFs throws.
            val sdCardInfo = LongArray(2)
            try {
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    val sdcardDir: File = Environment.getExternalStorageDirectory()
                    val sf = StatFs(sdcardDir.path)
                    val blockSize = sf.blockSizeLong
                    val blockCount = sf.blockCountLong
                    val availCount = sf.availableBlocksLong
                    sdCardInfo[0] = blockCount * blockSize
                    sdCardInfo[1] = availCount * blockSize
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return sdCardInfo
        }
    }

}
