/*
 * A debug logger that stays silent until a marker file exists in the app's files directory, plus a
 * tap counter that turns logging on and creates that file. init must run first, because onClick
 * uses app and log uses toast.
 */
package com.renlato.vpn.utils

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import java.io.File

class T {
    companion object {
        private const val TAG = "Error"
        private var opened = false
        private var count = 0
        private var time = 0L
        private lateinit var app: Application
        private lateinit var toast: Toast

        fun init(context: Context) {
            app = context.applicationContext as Application
            toast = Toast.makeText(app, "", Toast.LENGTH_LONG)
            // Whether logging is on survives restarts only through this file check.
            opened = File(app.filesDir, "log").exists()
        }

        fun log(text: String) {
            if (!opened) return
            Log.e(TAG, "log: $text")
            // The one toast is reused, so a newer message replaces the one showing.
            toast.setText(text)
            toast.show()
        }

        // Hidden switch: enough quick taps enable logging and persist it via a marker file.
        fun onClick() {
            if (opened) return
            val now = System.currentTimeMillis()
            // The window starts at the first tap. Taps within two seconds of it add to count; a
            // later tap resets count and time and is not counted itself.
            if (time == 0L) time = now
            if (now - time < 2 * 1000) {
                count++
            } else {
                count = 0
                time = 0
            }
            Log.e(TAG, "onclick: $count")
            // The fifth tap inside one window brings count to 5 and switches logging on.
            if (count < 5) return
            opened = true
            log("open log")
            val file = File(app.filesDir, "log")
            if (!file.exists()) {
                file.createNewFile()
            }
        }
    }
}
