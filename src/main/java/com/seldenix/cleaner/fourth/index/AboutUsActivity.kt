/*
 * Shows an about screen whose version text is set once in onCreate from this package's installed
 * version name, prefixed with "v". Other screens open it through the companion startActivity
 * helper.
 */
package com.seldenix.cleaner.fourth.index

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.databinding.ActivityAboutBinding

class AboutUsActivity : SimpleBaseActivity<ActivityAboutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar = binding.titleBar
        setTitleBarListener()
        binding.version.text = getAppVersionName(this)
    }

    override fun setSteepTitle(): Boolean {
        return true
    }

    /**
     * Reads versionName from this package's PackageInfo, fetched with flags 0, and appends it to
     * "v". If the lookup throws, the error is logged and only the bare "v" is returned.
     */
    private fun getAppVersionName(context: Context): String { // 获取当前版本
        var version = "v"
        try {
            val pm: PackageManager = context.packageManager
            val pi: PackageInfo = pm.getPackageInfo(context.packageName, 0)
            version += pi.versionName
        } catch (e: java.lang.Exception) {
            Log.e("VersionInfo", "Exception", e)
        }
        return version
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
