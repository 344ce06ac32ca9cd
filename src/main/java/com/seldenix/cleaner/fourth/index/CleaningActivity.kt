/*
 * Plays a cleaning animation while counting a total taken from ConfigSwitch down to zero, then
 * shows a success animation and opens CleanFinishActivity. An async job on lifecycleScope walks
 * the selected junk types, deleting cache paths or lowering the figure in random steps for memory.
 * A second coroutine waits for that job, then saves daily totals to the clean_sp preferences,
 * resets ConfigSwitch and switches screens. Both coroutines share size, while lastSize keeps the
 * starting total.
 */
package com.seldenix.cleaner.fourth.index

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.seldenix.cleaner.fourth.CleanFinishActivity
import com.seldenix.cleaner.fourth.ConfigSwitch
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.bean.AppInfo
import com.seldenix.cleaner.fourth.bean.Feature
import com.seldenix.cleaner.fourth.bean.JunkType
import com.seldenix.cleaner.fourth.databinding.ActivityCleanningBinding
import com.seldenix.cleaner.fourth.util.DataCleanUtil
import com.seldenix.cleaner.fourth.util.TimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class CleaningActivity : SimpleBaseActivity<ActivityCleanningBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_cleanning
    }

    /**
     * Starting total, never lowered, so the finish text, the CleanFinishActivity extra and the
     * daily sum all report the whole amount while size counts down.
     */
    var lastSize = 0L

    /**
     * Main-looper handler; text updates posted through it run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.imageAnim.setImageAssetsFolder("clean/images/")
        binding.imageAnim.setAnimation("clean/data.json")
        binding.cleaningFinishLayout.visibility = View.GONE
        binding.imageAnim.visibility = View.VISIBLE
        binding.textContent.visibility = View.VISIBLE
        binding.textScanResult.visibility = View.VISIBLE
        var junkTypes = ConfigSwitch.instance.junkType
        // ConfigSwitch.size is a Double, and toLong() drops the fraction, so 1234.9 becomes 1234
        // for both counters.
        size = ConfigSwitch.instance.size.toLong()
        lastSize = ConfigSwitch.instance.size.toLong()
        binding.textScanResult.text = DataCleanUtil.getFormatSize(size)

        // Runs on lifecycleScope, so it is cancelled if the activity is destroyed. Types are
        // handled in list order, and only names equal to one of the two localized resource strings
        // do anything; any other type is passed over.
        val scan = lifecycleScope.async {
            junkTypes.forEach {
                when (it.name) {
                    getString(R.string.cache_garbage) -> {
                        it.appList.forEach { appInfo ->
                            appInfo.child.forEach { cacheInfo ->
                                // off the main thread, so a large tree doesn't freeze the screen
                                withContext(Dispatchers.IO) { DataCleanUtil.deleteFolderFile(cacheInfo.path, true) }
                                // Each cache entry takes at least 200 ms. Its recorded size is
                                // then subtracted whatever the delete call did.
                                delay(200)
                                size -= cacheInfo.size
                                handler.post {
                                    // Recorded sizes can add up to more than the starting total,
                                    // so the shown figure is clamped at zero.
                                    if (size < 0) {
                                        size = 0
                                    }
                                    binding.textScanResult.text =
                                        DataCleanUtil.getFormatSize(size)
                                }
                            }
                        }
                    }
                    getString(R.string.memory_garbage) -> {//内存加速
                        it.appList.forEach { app ->
                            var count = size.toDouble()
                            while (count != 0.0) {
                                // Each tick removes a random 5000 to 30000 times 1024. For
                                // example, from 40,000,000 a step of 20,480,000 leaves 19,520,000.
                                // A next step of 25,600,000 would push count below zero, so it
                                // becomes 0 and the loop ends. At that point size is -6,080,000
                                // until the posted block resets it to 0.
                                var step = (5000..30000).random() * 1024
                                count -= step
                                if (count < 0) count = 0.0
                                size = size  - step
                                handler.post {
                                    if (size < 0) {
                                        size = 0
                                    }
                                    binding.textScanResult.text =
                                        DataCleanUtil.getFormatSize(size)
                                }
                                // The pause paces the countdown and lets the posted update run
                                // before the next step.
                                delay(100)
                            }
                        }
                    }

                }
            }
        }
        lifecycleScope.launch {
            // The finish screen waits here until every junk type has been processed.
            scan.await()

            delay(1000)
            handler.post {
                binding.cleaningFinishLayout.visibility = View.VISIBLE
                binding.cleaningFinishTv.text = DataCleanUtil.getFormatSize(lastSize)
                binding.success.setImageAssetsFolder("success/images/")
                binding.success.setAnimation("success/data.json")
                binding.success.repeatMode = LottieDrawable.RESTART
                binding.success.repeatCount = LottieDrawable.INFINITE
                binding.success.playAnimation()
                binding.imageAnim.visibility = View.GONE
                binding.textContent.visibility = View.GONE
                binding.textScanResult.visibility = View.GONE
            }
            delay(2000)

            // Today's running total, stored under a key built by TimeUtil.getDate from the current
            // date; it reads 0 if nothing was saved today.
            val last = getSharedPreferences("clean_sp", Context.MODE_PRIVATE).getLong(
                TimeUtil.getDate(Date()), 0
            )

            getSharedPreferences(
                "clean_sp",
                Context.MODE_PRIVATE
            ).edit().putString("last_date", TimeUtil.getDate(Date())).apply()

            getSharedPreferences(
                "clean_sp",
                Context.MODE_PRIVATE
            ).edit().putLong("last_clean", System.currentTimeMillis()).apply()
            // Adds this run to today's sum. For example, 300 already stored plus a lastSize of 200
            // stores 500 under the same date key.
            getSharedPreferences(
                "clean_sp", Context.MODE_PRIVATE
            ).edit().putLong(
                TimeUtil.getDate(Date()),
                last + lastSize
            ).apply()
            getSharedPreferences(
                "clean_sp",
                Context.MODE_PRIVATE
            ).edit().putBoolean("first_use", false).apply()
            // Clears the shared selection so a later scan starts empty; lastSize was captured
            // earlier, so the extras below still carry the full amount.
            ConfigSwitch.instance.size = 0.0
            ConfigSwitch.instance.junkType.clear()
            startActivity(
                Intent(
                    this@CleaningActivity,
                    CleanFinishActivity::class.java
                ).apply {
                    putExtra("source", Feature.JUNK)
                    putExtra(
                        "size",
                        DataCleanUtil.getFormatSize(lastSize)
                    )
                })
            ConfigSwitch.instance.startDeviceOptimize = true
            finish()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here and never reaches default handling, so it cannot close the
        // screen mid-clean; other keys follow the normal path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun memoryJunk(memorySize: Int) {
        var list = ArrayList<AppInfo>()
        var memory = memorySize
        while (memory != 0) {
            var step = (5000..30000).random() * 1024

            if (memory > step) {
                memory -= step
            } else {
                memory = 0
            }
        }
        list.add(
            AppInfo(
                null,
                getString(R.string.memory_garbage), memorySize.toLong(), "",
                true, arrayListOf()
            )
        )
        ConfigSwitch.instance.junkType
            .add(
                JunkType(
                    getString(R.string.memory_garbage), list,
                    true, memory.toDouble()
                )
            )
    }

    /**
     * Remaining figure on screen, lowered by both branches and clamped at zero only inside the
     * posted UI updates.
     */
    var size = 0L
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, CleaningActivity::class.java)
            context.startActivity(intent)
        }
    }
}
