/*
 * Measures app cache folders, turns byte counts into display texts and deletes folder trees. The
 * Double overloads truncate to Long before formatting, so 1572864.9 bytes is treated as 1572864.
 * deleteFolderFile walks the tree depth first and keeps going past failures, reporting them only
 * through its result.
 */
package com.seldenix.cleaner.fourth.util

import android.os.Environment
import com.seldenix.cleaner.fourth.bean.CacheInfo
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sizes, size texts and deletion of cache folders. The size walk and the number/unit split are
 * ManagerUtil's.
 */
object DataCleanUtil {

    /**
     * The app's cache folder on external storage, <external storage>/Android/data/<package>/cache,
     * named by the package and checked; a missing folder has size 0.
     */
    fun getFolderSize(packageName: String): CacheInfo {
        val dir = File(Environment.getExternalStorageDirectory(), "Android/data/$packageName/cache")
        return CacheInfo(packageName, dir.path, getFolderSize(dir), true)
    }

    fun getFolderSize(file: File): Long {
        return ManagerUtil.getDirSize(file)
    }

    /**
     * Readable size with at most one decimal, e.g. 1572864 gives "1.5 MB".
     */
    fun getFormatSize(size: Long): String {
        return ManagerUtil.formatSizeStr2(size)
    }

    fun getFormatSize(size: Double): String {
        return getFormatSize(size.toLong())
    }

    /**
     * The number part of getFormatSize, e.g. "1.5" for 1572864 bytes.
     */
    fun getFormatSizeNumber(size: Double): String {
        // The pattern 0.# with HALF_UP keeps at most one decimal and drops a trailing zero, so a
        // value of 1.25 gives 1.3 and 2.0 gives 2.
        val numberFormat = DecimalFormat("0.#")
        numberFormat.roundingMode = RoundingMode.HALF_UP
        return numberFormat.format(ManagerUtil.formatSize2(size.toLong()).first)
    }

    /**
     * The unit part of getFormatSize, e.g. "MB" for 1572864 bytes.
     */
    fun getFormatSizeUnit(size: Double): String {
        return ManagerUtil.formatSize2(size.toLong()).second
    }

    /**
     * Deletes everything under path, and path itself when deleteThisPath is true. Returns false
     * when path is empty or does not exist, or when a file could not be deleted.
     */
    fun deleteFolderFile(path: String, deleteThisPath: Boolean): Boolean {
        if (path.isEmpty()) {
            return false
        }
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        var result = true
        // listFiles gives null for a plain file or an unreadable folder, so such a path skips the
        // loop and only the delete below applies. Children are always removed with deleteThisPath
        // true, and before their folder, because File.delete removes only empty folders.
        file.listFiles()?.forEach {
            if (!deleteFolderFile(it.path, true)) {
                result = false
            }
        }
        // For a folder a holding one file b, deleteFolderFile("a", false) deletes b, keeps a and
        // returns true.
        if (deleteThisPath && !file.delete()) {
            result = false
        }
        return result
    }

    fun getFileLastModifiedTime(file: File): String {
        // A new formatter on each call, in the device locale and time zone. A missing file has
        // lastModified 0, which formats as the epoch in local time.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(Date(file.lastModified()))
    }
}
