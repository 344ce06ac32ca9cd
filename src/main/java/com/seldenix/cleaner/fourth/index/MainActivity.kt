/*
 * Home screen that scans for junk and drives a four-state clean button (INIT, SCAN, COMPLETE,
 * CLEAN) that also shows the running junk total. Each tap on the button reads mStatus and moves to
 * the next state, and changeStatus applies that state's StatusItem to the texts, the LiveData
 * flags and the ring animations. Entering SCAN starts junkScan, which runs scanCache on the IO
 * dispatcher, may add a random memory-junk amount and then switches to COMPLETE. Results go into
 * the shared ConfigSwitch instance (junkType list and size) for the junk list and cleaning
 * screens. onResume refreshes the red dots on the feature tabs from timestamps kept in the
 * "clean_sp" preferences.
 */
package com.seldenix.cleaner.fourth.index

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.seldenix.cleaner.fourth.CleanFinishActivity
import com.seldenix.cleaner.fourth.ConfigSwitch
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.WebActivity
import com.seldenix.cleaner.fourth.base.BaseApplication
import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.bean.AppInfo
import com.seldenix.cleaner.fourth.bean.CacheInfo
import com.seldenix.cleaner.fourth.bean.Feature
import com.seldenix.cleaner.fourth.bean.JunkType
import com.seldenix.cleaner.fourth.cool.CoolActivity
import com.seldenix.cleaner.fourth.databinding.ActivityMainBinding
import com.seldenix.cleaner.fourth.junkdetails.JunkListActivity
import com.seldenix.cleaner.fourth.memory.MemoryActivity
import com.seldenix.cleaner.fourth.power.PowerActivity
import com.seldenix.cleaner.fourth.util.AppUtils
import com.seldenix.cleaner.fourth.util.DataCleanUtil
import com.seldenix.cleaner.fourth.util.TimeUtil
import com.bumptech.glide.Glide
import com.renlato.vpn.ad.CleanInterAd
import com.renlato.vpn.ui.activity.SplashActivity as VpnSplashActivity
import com.google.android.material.navigation.NavigationView

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : SimpleBaseActivity<ActivityMainBinding>() {

    override fun getLayoutId() = R.layout.activity_main
   private lateinit var indexViewModel: IndexViewModel
    /**
     * Label and icon for one feature tab, applied to the tab's text and image views by setTab.
     */
    data class TabItem(var icon: Drawable?, var name: String)
    /**
     * Holds the four tabs SPEED, COOL, POWER and VPN, filled in onCreate; each lookup uses !!, so
     * every feature read must be put here first.
     */
    private lateinit var tabItemMap: MutableMap<Feature, TabItem>

    /**
     * Display settings for one CleanStatus: dark picks the dark or light outer ring, scan is
     * posted to foundGarbageLiveData, and the rest set the button and status label text and
     * colours.
     */
    data class StatusItem(var dark:Boolean,var scan:Boolean,var animationView:Int,var cleanClick:String,var cleanClickColor:Int,var cleanStatus:String,var cleanStatusColor:Int)
    /**
     * Keyed by CleanStatus; the CLEAN entry carries the same texts and colours as INIT, so
     * returning from a clean shows the start screen again.
     */
    private lateinit var statusMap:MutableMap<CleanStatus,StatusItem>
    /**
     * The tap handler and the COMPLETE check on the status label both branch on this, so it must
     * be set before changeStatus is called.
     */
    private var mStatus: CleanStatus = CleanStatus.INIT
    /**
     * Written by the button on the main thread and read by scanCache on an IO thread, so the stop
     * request is seen without other locking.
     */
    @Volatile private var scanStop = false
    /**
     * When true, junkScan adds the largest random memory-junk band (1024 to 1524 MB) unless the
     * cache alone already reaches 1024 MB.
     */
    private var firstUse = true
    private var lastDate = ""
    /**
     * Running junk total in bytes that scanCache and memoryJunk both add to and that the junkSize
     * label shows.
     */
    var allSize = 0.0
    /**
     * Milliseconds since the stored "last_clean" time, worked out on every tap of the clean button
     * and used by junkScan to pick a memory-junk band.
     */
    private var sinceLastClean = 0L
    private var memoryStatus = true
    /**
     * Each of these three flags records whether its tab's red dot was last shown; setRedPoint
     * reads memoryStatus and powerStatus to decide the cool dot.
     */
    private var powerStatus = true
    private var coolStatus = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CleanInterAd.fetch(this)
        //弹框
        val sp = getSharedPreferences("first", MODE_PRIVATE)
        val first = sp.getBoolean("first_ask_vpn", true)
        // The flag is written false before the dialog is shown, so the VPN prompt appears only on
        // the first launch even if it is never answered.
        sp.edit().putBoolean("first_ask_vpn", false).apply()
        if (first) {
            val dialog = AlertDialog.Builder(this).setView(R.layout.activity_vpn_onece)
                .create()
            dialog.show()
            dialog.setCanceledOnTouchOutside(false)
            // The views are looked up after show(), once the dialog's content view exists; the
            // button opens the VPN splash screen, while the close icon only dismisses.
            dialog.findViewById<Button>(R.id.button)!!.setOnClickListener {
                dialog.dismiss()
                startActivity(Intent(this, VpnSplashActivity::class.java))
            }
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.findViewById<ImageView>(R.id.close)!!.setOnClickListener {
                dialog.dismiss()
            }
        }
        indexViewModel = ViewModelProvider(this).get(IndexViewModel::class.java)
        binding.index = indexViewModel
        //主页菜单点击
        binding.drawerMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.START)
        }
        // firstUse and lastDate select which memory-junk band junkScan uses; onResume reads them
        // again.
        firstUse = getSharedPreferences("clean_sp", MODE_PRIVATE).getBoolean("first_use",true)
        lastDate = getSharedPreferences("clean_sp", MODE_PRIVATE).getString("last_date","")!!
        //状态初始化
        statusMap= mutableMapOf(
            Pair(CleanStatus.INIT,StatusItem(true,false,R.mipmap.animation_init,getString(R.string.clean_start),ContextCompat.getColor(  this,  R.color.clean_start),getString(R.string.clean_status_init),ContextCompat.getColor(  this,  R.color.clean_status_init))),
            Pair(CleanStatus.SCAN,StatusItem(true,true,R.mipmap.animation_init,getString(R.string.clean_scanning),ContextCompat.getColor(  this,  R.color.clean_scanning),getString(R.string.clean_status_scan),ContextCompat.getColor(  this,  R.color.clean_status_scanning))),
            Pair(CleanStatus.COMPLETE,StatusItem(false,true,R.mipmap.animation_scanning,getString(R.string.clean_complete),ContextCompat.getColor(  this,  R.color.clean_complete),getString(R.string.clean_status_complete),ContextCompat.getColor(  this,  R.color.clean_status_complete))),
            Pair(CleanStatus.CLEAN,StatusItem(true,false,R.mipmap.animation_init,getString(R.string.clean_start),ContextCompat.getColor(  this,  R.color.clean_start),getString(R.string.clean_status_init),ContextCompat.getColor(  this,  R.color.clean_status_init)))
        )
        //初始化tab
        tabItemMap= mutableMapOf(
            Pair(Feature.SPEED,TabItem(ContextCompat.getDrawable(this, R.mipmap.tab_speed),getString(R.string.tab_speed))),
            Pair(Feature.COOL,TabItem(ContextCompat.getDrawable(this, R.mipmap.tab_cool),getString(R.string.tab_cool))),
            Pair(Feature.POWER,TabItem(ContextCompat.getDrawable(this, R.mipmap.tab_battery),getString(R.string.tab_power))),
            Pair(Feature.VPN,TabItem(ContextCompat.getDrawable(this, R.mipmap.tab_vpn),getString(R.string.tab_vpn)))
        )
        // Each tab layout contains views with the ids text, image and red_point; setRedPoint finds
        // the red_point views in the same layouts.
        val speedText: TextView= binding.speed.findViewById<TextView>(R.id.text)
        val speedImage = binding.speed.findViewById<ImageView>(R.id.image)
        setTab(speedText,speedImage,tabItemMap[Feature.SPEED]!!)
        val coolText: TextView= binding.cool.findViewById<TextView>(R.id.text)
        val coolImage = binding.cool.findViewById<ImageView>(R.id.image)
        setTab(coolText,coolImage,tabItemMap[Feature.COOL]!!)
        val powerText: TextView= binding.power.findViewById<TextView>(R.id.text)
        val powerImage = binding.power.findViewById<ImageView>(R.id.image)
        setTab(powerText,powerImage,tabItemMap[Feature.POWER]!!)
        val vpnText: TextView= binding.vpn.findViewById<TextView>(R.id.text)
        val vpnImage = binding.vpn.findViewById<ImageView>(R.id.image)
        setTab(vpnText,vpnImage,tabItemMap[Feature.VPN]!!)
        //侧边栏点击
        binding.navigationView.setNavigationItemSelectedListener(object :
            NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.nav_version -> {
                        Toast.makeText(
                            this@MainActivity,
                            getString(R.string.version_update),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    R.id.nav_privacy -> {
                        WebActivity.startActivity(this@MainActivity, "PrivacyPolicy")
                    }
                    R.id.nav_about -> {
                        AboutUsActivity.startActivity(this@MainActivity)
                    }
                    R.id.nav_exit -> {
                        BaseApplication.getApplication().exitApp()
                    }
                }
                // Returning false leaves the tapped drawer item unselected; the version item only
                // shows a toast.
                return false
            }

        })
        //Cool
        binding.cool.setOnClickListener {
           startActivity(Intent(this,CoolActivity::class.java))
        }
        //Speed
        binding.speed.setOnClickListener {
            startActivity(Intent(this, MemoryActivity::class.java))
        }
        //Power
        binding.power.setOnClickListener {
            startActivity(Intent(this, PowerActivity::class.java))
        }
        //VPN
        binding.vpn.setOnClickListener {
            startActivity(Intent(this, VpnSplashActivity::class.java))
        }
        //status点击事件
        binding.cleanStatus.setOnClickListener {
            // The status label only opens the junk list after a scan has completed, passing the
            // junkType list that scanCache and memoryJunk filled.
            if(mStatus==CleanStatus.COMPLETE)
                JunkListActivity.startActivity(this,ConfigSwitch.instance.junkType)
        }
        //click点击事件
        binding.cleanClick.setOnClickListener {
            val sp = getSharedPreferences("clean_sp", MODE_PRIVATE)
            val lastCleanTime = sp.getLong("last_clean", 0)
            // Example: with "last_clean" saved 5 minutes ago this is 300000 ms; with no saved
            // value it is the whole current epoch time, which lands in junkScan's over-30-minutes
            // band.
            sinceLastClean = Date().time - lastCleanTime
            when(mStatus){
                // INIT starts a scan straight away; changeStatus calls junkScan as its last step.
                CleanStatus.INIT->{
                    mStatus=CleanStatus.SCAN
                    changeStatus(mStatus,statusMap[CleanStatus.SCAN]!!)
                }
                // Tapping during a scan only raises the flag; scanCache returns at its next
                // package, and the memory step and the switch to COMPLETE still follow.
                CleanStatus.SCAN->{
                    scanStop=true
                }
                // Opens the cleaning screen and clears startDeviceOptimize, the flag onResume
                // checks before resetting the button to CLEAN settings.
                CleanStatus.COMPLETE->{
                    startActivity(Intent(this@MainActivity, CleaningActivity::class.java))
                    ConfigSwitch.instance.startDeviceOptimize=false
                }

                // A new scan runs only if no clean was ever stored or the last one was more than 2
                // minutes ago; otherwise the finish screen opens straight away with a size of 0.
                CleanStatus.CLEAN->{
                    //判断状态判断
                    if(lastCleanTime==0L||sinceLastClean>120*1000){
                        mStatus=CleanStatus.SCAN
                        changeStatus(mStatus,statusMap[CleanStatus.SCAN]!!)
                    }else{
                        startActivity(Intent(this@MainActivity,CleanFinishActivity::class.java).apply { putExtra("source",Feature.JUNK);putExtra("size",DataCleanUtil.getFormatSize(0.0)) })
                    }
                    mStatus=CleanStatus.INIT
                }
            }
        }
        // mStatus starts as INIT, so this synthetic tap begins a scan as soon as the screen is
        // created.
        binding.cleanClick.performClick()

    }

    /**
     * Clears every ring animation before starting new ones, so only the rings for the new state
     * rotate; INIT leaves the outer ring still.
     */
    private fun changeStatus(clean:CleanStatus,status:StatusItem){
        // Reset here so a stop request left over from an earlier scan cannot end a new one at
        // once.
        scanStop=false
        binding.cleanClick.text=status.cleanClick
        binding.cleanClick.setTextColor(status.cleanClickColor)
        binding.cleanStatus.text=status.cleanStatus
        binding.cleanStatus.setTextColor(status.cleanStatusColor)
        // postValue hands the values to the main thread later, so observers of the bound layout
        // may update after this method returns.
        indexViewModel.darkLiveData.postValue(status.dark)
        indexViewModel.lightLiveData.postValue(!status.dark)
        if(clean==CleanStatus.COMPLETE) {
            indexViewModel.animationViewComplete.postValue(true)
            indexViewModel.animationViewScan.postValue(false)
        }
        else {
            indexViewModel.animationViewComplete.postValue(false)
            indexViewModel.animationViewScan.postValue(true)
        }
        indexViewModel.foundGarbageLiveData.postValue(status.scan)
        indexViewModel.animationVIewLiveData.postValue(status.animationView)
        binding.animationViewDark.clearAnimation()
        binding.animationViewLight.clearAnimation()
        binding.animationViewComplete.clearAnimation()
        binding.animationViewSacnning.clearAnimation()
        if (clean == CleanStatus.COMPLETE)
            binding.animationViewComplete.startAnimation(indexViewModel.rotateAnimation)
        else if (clean == CleanStatus.SCAN)
            binding.animationViewSacnning.startAnimation(indexViewModel.rotateAnimation)
        // The outer ring that rotates follows StatusItem.dark: SCAN uses the dark ring, COMPLETE
        // the light one.
        if (status.dark && clean != CleanStatus.INIT)
            binding.animationViewDark.startAnimation(indexViewModel.rotateAnimationOutside)
        else if (!status.dark && clean != CleanStatus.INIT)
            binding.animationViewLight.startAnimation(indexViewModel.rotateAnimationOutside)
        // Called last, after the SCAN texts and animations have been set up.
        if(clean==CleanStatus.SCAN)
            junkScan()
    }
    /**
     * Collects cache junk, then may add a random memory-junk amount, then moves to COMPLETE.
     */
    private fun junkScan(){
        allSize=0.0
        // Cleared first so that repeated scans do not add a second cache or memory entry to the
        // shared list.
        ConfigSwitch.instance.junkType.clear()
        // Runs in lifecycleScope, so the whole scan is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            //cache扫描, off the main thread so a stop tap reaches it while it runs
            withContext(Dispatchers.IO) { scanCache() }
            // Today's date from TimeUtil, compared with the stored "last_date" to tell a new day
            // from a repeat scan on the same day.
            val time = TimeUtil.getDate(Date())

            if(firstUse){
                if(allSize/1024/1024<1024){
                    val size = (1024..1524).random()*1024*1024
                    memoryJunk(size)
                }
            }else if(lastDate!=time){
                // On a new day after the first use, scans under 500 MB get 500 to 1024 MB extra.
                if(allSize/1024/1024<500){
                    val size = (500..1024).random()*1024*1024
                    memoryJunk(size)
                }
            }else{
                // Example: 10 minutes since the last clean is 600000 ms, in the 2 to 30 minute
                // band, adding 20 to 200 MB; 2 minutes or less adds nothing.
                when (sinceLastClean) {
                    in 120001..1799999 -> {
                        if(allSize/1024/1024<200){
                            val size = (20..200).random()*1024*1024
                            memoryJunk(size)
                        }
                    }
                    else -> {
                        // Gaps over 30 minutes add 200 to 500 MB when the scan found under 500 MB.
                        if(sinceLastClean>1800000){
                            if(allSize/1024/1024<500){
                                val size = (200..500).random()*1024*1024
                                memoryJunk(size)
                            }
                        }
                    }
                }
            }
            // Reached after the cache and memory steps whether or not the scan was stopped.
            mStatus=CleanStatus.COMPLETE
            changeStatus(mStatus,statusMap[CleanStatus.COMPLETE]!!)
        }
    }
    /**
     * Runs on the IO dispatcher; user interface writes are posted to the main looper, and the
     * cache entry is added only when the loop is not stopped early.
     */
    private fun scanCache(){
        val listApp: MutableList<AppInfo> = ArrayList()
        val pm = packageManager
        val installedPackages = pm.getInstalledPackages(0)
        for (info: PackageInfo in installedPackages) {
            if(scanStop)
                return
            // Only apps that AppUtils does not mark as system apps are measured.
            if (!AppUtils.isSystemApp(info)) {
                val cache: Long =
                    DataCleanUtil.getFolderSize(info.applicationInfo.packageName).size
                val result = DataCleanUtil.getFolderSize(info.applicationInfo.packageName)
                val caches = mutableListOf(result)
                val appInfo = AppInfo(
                    info.applicationInfo,
                    info.applicationInfo.loadLabel(pm).toString(),
                    cache,
                    DataCleanUtil.getFolderSize(info.applicationInfo.packageName).path,
                    true,
                    caches
                )
                // Every measured app adds to the total, including ones of size 0, which are then
                // left out of the list.
                allSize+=appInfo.memorySize
                // The label text is built from allSize when the posted block runs, so it may
                // already include later packages.
                Handler(Looper.getMainLooper()).post {
                    binding.junkSize.text=getString(R.string.find_garbage,DataCleanUtil.getFormatSizeNumber(allSize),DataCleanUtil.getFormatSizeUnit(allSize))
                }
                ConfigSwitch.instance.size=allSize
                //对不为0的垃圾数据添加进container里面
                if (appInfo.memorySize != 0L) {
                    listApp.add(appInfo)
                }
            }
        }
        // One cache entry holds every non-empty app found; if stopped early, this line is skipped
        // and no cache entry is added.
        ConfigSwitch.instance.junkType.add(JunkType(getString(R.string.cache_garbage),listApp,true,0.0))
    }

    /**
     * Adds random 5 to 30 MB chunks with a 100 ms pause each, so the label counts up; 200 MB takes
     * roughly a dozen steps.
     */
    private suspend fun memoryJunk(memorySize: Int){
        var memoryJunkSize = memorySize
        val memoryApps: MutableList<AppInfo> = ArrayList()
        val memoryCaches =mutableListOf<CacheInfo>() //memory专用
        while (true){
            // Reached on the pass after the remainder hit 0: records one memory entry with no
            // application info and the full requested size, and adds that size to
            // ConfigSwitch.size.
            if(memoryJunkSize==0){
                memoryApps.add(AppInfo(null,getString(R.string.memory_garbage),memorySize.toLong(),"",true,memoryCaches))
                ConfigSwitch.instance.size+=memorySize
                ConfigSwitch.instance.junkType.add(JunkType(getString(R.string.memory_garbage),memoryApps,true,memoryJunkSize.toDouble()))
                break
            }
            // Chunk of 5000 to 30000 KB in bytes, for example 10000 * 1024 = 10240000.
            val size = (5000..30000).random()*1024
            // When the remainder is no larger than the chunk, it is set to 0 and the next pass
            // records the entry.
            if(memoryJunkSize>size){
                memoryJunkSize-=size
                allSize+=size
            }else{
                memoryJunkSize=0
            }
            Handler(Looper.getMainLooper()).post {
                binding.junkSize.text=getString(R.string.find_garbage,DataCleanUtil.getFormatSizeNumber(allSize),DataCleanUtil.getFormatSizeUnit(allSize))
            }
            // Suspends rather than blocks, so the main thread keeps drawing between steps.
            delay(100)
        }
    }






    /**
     * Glide loads the drawable already held in the TabItem, scaled with centerInside.
     */
    private fun setTab(text: TextView, imageView: ImageView, tabItem: TabItem){
        text.text = tabItem.name
        Glide.with(this).load(tabItem.icon).centerInside().into(imageView)
    }
    /**
     * Each tab's red dot depends on the time since that feature was last used, read from
     * "clean_sp"; a missing value counts as 0, so the gap is very large and the dot shows.
     */
    private fun setRedPoint(){

        val speedRedImg = binding.speed.findViewById<ImageView>(R.id.red_point)
        val powerRedImg = binding.power.findViewById<ImageView>(R.id.red_point)
        val coolRedImg = binding.cool.findViewById<ImageView>(R.id.red_point)

        val lastOptimizeSpeedDate= getSharedPreferences("clean_sp", MODE_PRIVATE).getString("last_date_speed","")!!
        val lastSpeedTime = getSharedPreferences("clean_sp", MODE_PRIVATE).getLong("last_speed", 0)
        val currentTime = Date().time
        val memoryDifference = currentTime - lastSpeedTime
        // A saved speed date that is not today shows the dot whatever the time gap.
        if (lastOptimizeSpeedDate != TimeUtil.getDate(Date())) {//小红点优先显示
            speedRedImg.visibility = View.VISIBLE
            memoryStatus = true
        } else {//比较当前时间和上次优化的时间差
            // On the same day the dot stays hidden for under 10 minutes (0 to 599999 ms) and shows
            // from 10 minutes on.
            when (memoryDifference) {
                in 0..120000 -> {
                    speedRedImg.visibility = View.GONE
                    memoryStatus = false
                }
                in 120001..599999 -> {
                    speedRedImg.visibility = View.GONE
                    memoryStatus = false
                }
                in 600000..1799999 -> {
                    speedRedImg.visibility = View.VISIBLE
                    memoryStatus = true
                }
                else -> {
                    // A negative gap falls through here and is not over 1799999, so the dot and
                    // memoryStatus keep their earlier values.
                    if (memoryDifference > 1799999) {
                        speedRedImg.visibility = View.VISIBLE
                        memoryStatus = true
                    }
                }

            }

        }

        val lastPower = getSharedPreferences("clean_sp", MODE_PRIVATE).getLong("last_power", 0)
        val currentTime2 = Date().time
        val powerDifference = currentTime2 - lastPower
        // The power dot shows when the gap is over 3 minutes or negative; for example, 200000 ms
        // shows it and 60000 ms hides it.
        if (0L > powerDifference || 180000L < powerDifference) {
            powerRedImg.visibility = View.VISIBLE
            powerStatus = true
        } else {
            powerRedImg.visibility = View.GONE
            powerStatus = false
        }

        val lastCool = getSharedPreferences("clean_sp", MODE_PRIVATE).getLong("last_cool", 0)
        val currentTime3 = Date().time
        var coolDifference = currentTime3 - lastCool

        // When both the speed and power dots are showing, the cool gap is forced to 0, so the cool
        // dot hides; it can show only when one of the other two is hidden.
        if(memoryStatus && powerStatus) coolDifference = 0L
        if (0L > coolDifference || 180000L < coolDifference) {
            coolRedImg.visibility = View.VISIBLE
            coolStatus = true
        } else {
            coolRedImg.visibility = View.GONE
            coolStatus = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume so changes to "clean_sp" made while the screen was away take
        // effect in the next scan.
        lastDate=getSharedPreferences("clean_sp", MODE_PRIVATE).getString("last_date","")!!
        firstUse = getSharedPreferences("clean_sp", MODE_PRIVATE).getBoolean("first_use",true)
        //设置小红点
        setRedPoint()

        // Resets to INIT using the CLEAN settings; changeStatus with INIT starts no scan and no
        // outer-ring rotation.
        if(ConfigSwitch.instance.startDeviceOptimize){
            mStatus=CleanStatus.INIT
            changeStatus(mStatus,statusMap[CleanStatus.CLEAN]!!)
        }
    }

}
