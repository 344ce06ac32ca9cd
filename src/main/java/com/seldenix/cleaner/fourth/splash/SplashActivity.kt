/*
 * Shows the splash screen: it records the first launch time, fetches a remote config, then either
 * shows the privacy dialog or goes straight on. Both success and failure of the fetch lead to
 * checkConfig, so the flow continues without a network. After the user agrees, storage permissions
 * are checked or requested, and every outcome of that request calls startAd. startAd shows an open
 * ad when the config enables ads; otherwise it waits 2000 ms. Either way, MainActivity is then
 * started and the splash finished.
 */
package com.seldenix.cleaner.fourth.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.seldenix.cleaner.fourth.ConfigSwitch
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.SimpleCallback
import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.base.net_api.BeanApi
import com.seldenix.cleaner.fourth.base.net_api.ConfigInterface
import com.seldenix.cleaner.fourth.base.net_api.network.bean.Bean
import com.seldenix.cleaner.fourth.base.net_api.network.observer.BaseObserver
import com.seldenix.cleaner.fourth.databinding.ActivitySplashBinding
import com.seldenix.cleaner.fourth.index.MainActivity
import com.renlato.vpn.ad.CleanOpenAd
import com.renlato.vpn.ad.Constant
import com.google.gson.Gson

class SplashActivity : SimpleBaseActivity<ActivitySplashBinding>() {
    override fun getLayoutId() = R.layout.activity_splash

    companion object {

        /**
         * Returns true as soon as any permission is denied; an empty array returns false.
         */
        fun lacksPermissions(permissions: Array<String>,context: Context): Boolean {
            for (permission in permissions) {
                if (lacksPermission(permission,context)) {
                    return true
                }
            }
            return false
        }

        private fun lacksPermission(permission: String,context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_DENIED
        }
        /**
         * Held in the companion object, so one ad object is reused by every splash instance for
         * the life of the process.
         */
        private var openAd: CleanOpenAd ?=null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the config request, so the first launch time is stored even if the request
        // never completes.
        setFirstRun()

        val api = BeanApi.getsInstance().getService2(ConfigInterface::class.java)
        api.getConfig(packageName,packageManager.getPackageInfo(packageName, 0).versionName,getString(R.string.channel),getString(R.string.projectCode),1)
            .compose(BeanApi.getsInstance().applySchedulers(object : BaseObserver<Bean>() {
                override fun onSuccess(t: Bean?) {
                    val gson = Gson()
                    // The result is turned into a string and parsed by Gson as ToAdSwitch, then
                    // stored before the ad flag is copied into Constant.enableAd.
                    val toAdSwitch = gson.fromJson(t?.result.toString(), ConfigSwitch.ToAdSwitch::class.java)
                    ConfigSwitch.instance.setConfig(toAdSwitch)
                    Constant.enableAd = ConfigSwitch.instance.adSwitch.ad
                    checkConfig()
                }

                // A failed request still moves on, using whatever config ConfigSwitch already
                // holds.
                override fun onFailure(t: String?) {
                    checkConfig()
                }

            }))


    }

    private fun setFirstRun() {
        // -1 marks a missing value, so only the first launch stores the time and later runs leave
        // it unchanged.
        if (getSharedPreferences("clean_sp", Context.MODE_PRIVATE).getLong("first_run",-1)<0){
            getSharedPreferences("clean_sp", Context.MODE_PRIVATE).edit()
                .putLong("first_run",System.currentTimeMillis())
                .apply()
        }



    }

    fun checkConfig(){
        // Compares the stored version string with the installed versionName; 0.0.0 is used when
        // nothing is stored.
        if (  getSharedPreferences("clean_sp", Context.MODE_PRIVATE).getString("version_code","0.0.0")!=packageManager.getPackageInfo(packageName, 0).versionName){
            if (!getSharedPreferences("clean_sp", Context.MODE_PRIVATE).getBoolean("agree_privacy",false)){
                // Agreeing leads to the permission check; cancelling finishes this activity inside
                // Agree, so nothing further runs.
                Agree.showDialog(this,object : SimpleCallback {
                    override fun call() {
                        checkPermission()

                    }
                })
            }else{
                startAd()
            }
        }else{
            if (!getSharedPreferences("version", Context.MODE_PRIVATE).getBoolean("agree_privacy",false)){
                Agree.showDialog(this,object : SimpleCallback {
                    override fun call() {
                        checkPermission()
                    }
                })
            }else{
                startAd()
            }
        }
    }
    /**
     * Requests both storage permissions with request code 0 when either is denied; otherwise goes
     * straight to startAd.
     */
    private fun checkPermission() {

        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (lacksPermissions(permissions.toTypedArray(),this)) {
            ActivityCompat.requestPermissions(this,permissions.toTypedArray(),0)
        }else{
            startAd()
        }

    }

    /**
     * Ignores the code and results, so a denial still continues to the ad and then the main
     * screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        startAd()
    }

    private fun startAd() {
        // The flag is read at call time, after the config request has finished, so it reflects a
        // successful fetch.
        if(ConfigSwitch.instance.adSwitch.ad) {
            if (openAd == null){
                openAd = CleanOpenAd()
            }
            // Passes 2000 ms and a Runnable that opens MainActivity with no extra delay.
            openAd?.show(this, 2000L, object : Runnable {
                override fun run() {
                    startMain(0)
                }
            })
        }else{
            // Without ads, the splash still stays up for 2000 ms before MainActivity opens.
            startMain(2000L)
        }
    }

    private fun startMain(delayMillis:Long) {
        // finish() removes the splash from the back stack.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                startActivity(Intent(this@SplashActivity,MainActivity::class.java))
                finish()
            }
        }, delayMillis)
    }



    /**
     * Back gets the default handling, Home is consumed by returning true, and every other key
     * passes through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            if (keyCode == KeyEvent.KEYCODE_BACK) super.onKeyDown(keyCode, event) else true
        } else super.onKeyDown(keyCode, event)
    }
}
