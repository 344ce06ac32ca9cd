/*
 * Opens a bundled HTML page: startActivity stores the page key under the "key" extra, and onCreate
 * reads that same extra to build an android_asset file URL for the WebView.
 */
package com.seldenix.cleaner.fourth

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.databinding.ActivityWebBinding

/**
 * Shows the page that ships with the app as assets/<key>.html, e.g. "PrivacyPolicy". The title
 * bar's back item closes it.
 */
class WebActivity : SimpleBaseActivity<ActivityWebBinding>() {

    companion object {
        fun startActivity(context: Context, key: String) {
            val intent = Intent(context, WebActivity::class.java)
            // The extra name must match the one onCreate reads.
            intent.putExtra("key", key)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar = binding.titleBar
        setTitleBarListener()
        // With no extra, the Kotlin string template prints null, so the page requested is
        // null.html.
        binding.webView.loadUrl("file:///android_asset/${intent.getStringExtra("key")}.html")
    }
}
