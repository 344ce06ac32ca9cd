/*
 * Millisecond constants, a yyyy-MM-dd formatter that uses the current time for null, and Monday
 * midnight for an instant.
 */
package com.seldenix.cleaner.fourth.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {

    const val ONE_HOUR = 1000 * 60 * 60L
    const val ONE_DAY = ONE_HOUR * 24
    const val ONE_SECOND = 1000L
    const val ONE_MINUTE = 60 * 1000L



    fun getDate(date: Date?):String{
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return format.format(date ?: Date())
    }



    /**
     *获取某一天零点的星期一0点的毫秒数
     */
    fun getMondayTime(time:Long):Long{
        val c = Calendar.getInstance()
        c.timeInMillis = time
        // 周日取下一个周一
        val day = c.get(Calendar.DAY_OF_WEEK) - 1
        // day runs from 0 (Sunday) to 6, and its offset is subtracted. Sunday moves forward one
        // day to the next Monday, and Wednesday (3) moves back 2 days.
        c.add(Calendar.DAY_OF_MONTH, -arrayOf(-1, 0, 1, 2, 3, 4, 5)[day])
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        //删除0点后面的时间，然后转化为毫秒
        return c.timeInMillis
    }

}
