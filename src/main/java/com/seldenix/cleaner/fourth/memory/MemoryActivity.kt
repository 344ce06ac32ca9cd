/*
 * Runs an animated memory-clean screen. It takes the used-memory figure, or a nonzero
 * "memory_size" extra, counts it down to zero on screen, then shows a success animation, records
 * when the run happened and opens CleanFinishActivity. Control goes from onCreate to cleanStart,
 * whose coroutine loop drives the countdown and schedules cleanFinish 1.5 s after reaching zero;
 * cleanFinish schedules the hand-off 2 s later. memorySize keeps the starting figure for the
 * finish screen, while the loop counts down a copy. The back key is swallowed so the sequence
 * always runs to the end.
 */
package com.seldenix.cleaner.fourth.memory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieDrawable
import com.seldenix.cleaner.fourth.CleanFinishActivity
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.bean.Feature
import com.seldenix.cleaner.fourth.databinding.ActivityMemoryBinding
import com.seldenix.cleaner.fourth.util.AppUtils
import com.seldenix.cleaner.fourth.util.DataCleanUtil
import com.seldenix.cleaner.fourth.util.TimeUtil

import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MemoryActivity : SimpleBaseActivity<ActivityMemoryBinding>() {

    companion object{
        /**
         * Starts the screen without extras, so cleanStart keeps the value from
         * AppUtils.getUsedMemory.
         */
        fun startActivity(context: Context){
            context.startActivity(Intent(context, MemoryActivity::class.java))
        }
    }

    private var memorySize = 0.0

    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, normally
     * the main thread, so posted lambdas can touch views.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        cleanStart()
    }


    private fun cleanStart() {
        memorySize = AppUtils.getUsedMemory(this)

        // An absent extra or one of exactly 0.0 counts as not supplied, and the measured value
        // stays.
        val extra = intent.getDoubleExtra("memory_size", 0.0)
        if (extra != 0.0){
            memorySize = extra
        }

        binding.memoryDoing.text = DataCleanUtil.getFormatSize(memorySize)

        binding.animation.setImageAssetsFolder("memory/images/")
        binding.animation.setAnimation("memory/data.json")
        binding.animation.repeatCount = LottieDrawable.INFINITE
        binding.animation.repeatMode = LottieDrawable.RESTART
        binding.animation.playAnimation()
        binding.memoryFinishLayout.visibility = View.GONE
        binding.animationFinish.visibility = View.GONE

        lifecycleScope.launch {
            var memory = memorySize
            // The loop exits only at exactly 0.0, which the clamp guarantees once the value would
            // go negative. Each step removes 51,200,000 to 307,200,000 (the product fits in Int).
            // For example, 1,000,000,000 takes 4 to 20 steps of 100 ms.
            while (memory != 0.0) {
                val speed = (50000..300000).random()
                memory -= speed * 1024
                if (memory < 0) {
                    memory = 0.0
                }
                delay(100)
                // The zero-delay post reads memory when it runs, so it shows the latest value on
                // the main thread.
                handler.postDelayed({
                    binding.memoryDoing.text = DataCleanUtil.getFormatSize(memory)
                }, 0)
            }

            handler.postDelayed({
                cleanFinish()
            }, 1500)
        }
    }

    private fun cleanFinish() {
        binding.memoryFinishLayout.visibility = View.VISIBLE
        binding.animationFinish.visibility = View.VISIBLE
        binding.animation.visibility = View.GONE
        binding.memoryDoing.visibility = View.GONE
        binding.memoryDoingContent.visibility = View.GONE

        // Shows the starting figure, not the loop's copy, which is zero by now.
        binding.memoryFinishTv.text = DataCleanUtil.getFormatSize(memorySize)

        binding.animationFinish.run {
            setImageAssetsFolder("success/images/")
            setAnimation("success/data.json")
            repeatMode = LottieDrawable.REVERSE
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        // Both keys go to "clean_sp": a formatted date and the epoch millis of this run, each
        // written by a separate asynchronous apply.
        getSharedPreferences("clean_sp", MODE_PRIVATE).edit()
            .putString("last_date_speed", TimeUtil.getDate(Date())).apply()
        getSharedPreferences("clean_sp", MODE_PRIVATE).edit()
            .putLong("last_speed", System.currentTimeMillis()).apply()
        // Waits 2 s so the success animation is visible, then opens the result screen tagged with
        // Feature.SPEED and closes this one.
        handler.postDelayed({
            startActivity(
                Intent(this, CleanFinishActivity::class.java)
                    .apply { putExtra("source", Feature.SPEED) }
            )
            finish()
        }, 2000)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Back; every other key takes the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int = R.layout.activity_memory


    override fun setSteepTitle(): Boolean = true
}
