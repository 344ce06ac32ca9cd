/*
 * Gathers the string keys and file names used with SharedPreferences, so that readers and writers
 * of a setting use the same literal. The keys cover privacy consent, first-run checks, size limits
 * and the last time each cleaning feature ran.
 */
package com.seldenix.cleaner.fourth

object SharedPreferencesName {
    const val AGREE_PRIVACY = "agree_privacy"
    const val FIRST_RUN = "first_run"
    const val BIG_FILE_DAY = "big_file_day"
    const val BIG_FILE_SIZE = "big_file_size"
    const val MEMORY_SIZE = "memory_size"

    const val LAST_CLEAN = "last_clean"
    const val LAST_MEMORY = "last_speed"
    const val LAST_COOL = "last_cool"
    const val LAST_SCAN = "last_scan"
    const val LAST_SPEED = "last_speed"
    const val LAST_WHATSAPP = "last_whatsapp"
    const val LAST_TELEGRAM = "last_telegram"
    const val LAST_POWER = "last_power"
    const val LAST_DATE = "last_date"
    const val LAST_DATE_SPEED = "last_date_speed"
    const val LAST_DEVICE_OPTIMIZE = "last_device_optimize"
    const val LAST_DEVICE_OPTIMIZE_POINT = "last_device_optimize_point"

    const val CLEAN_SP = "clean_sp"
    const val SERVICE = "service"
    const val APP_OLD_VERSION = "version_code"
    const val APP_VERSION = "version"
    const val FIRST_USE = "first_use"
}
