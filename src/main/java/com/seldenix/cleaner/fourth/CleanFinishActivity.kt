/*
 * Shows the result screen after one of four device tasks (junk, speed, cool, power) and offers the
 * other tasks as next steps. onCreate reads the intent extras and each task's last-used timestamp
 * from the "clean_sp" preferences, shows two ads, sorts the timestamps oldest first and hands them
 * to setView. setView picks the title and texts for the finished task and hides its card, and
 * setUnderView reveals other task cards. Card clicks start that task's screen and finish this one,
 * while the title bar's left button and the back key start MainActivity.
 */
package com.seldenix.cleaner.fourth

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.bean.Feature
import com.seldenix.cleaner.fourth.cool.CoolActivity
import com.seldenix.cleaner.fourth.databinding.ActivityCleanFinishBinding
import com.seldenix.cleaner.fourth.index.CleaningActivity
import com.seldenix.cleaner.fourth.index.MainActivity
import com.seldenix.cleaner.fourth.memory.MemoryActivity
import com.seldenix.cleaner.fourth.power.PowerActivity
import com.seldenix.cleaner.fourth.util.AppUtils
import com.seldenix.cleaner.fourth.util.DataCleanUtil
import com.seldenix.cleaner.fourth.util.TimeUtil
import com.seldenix.cleaner.titlebar.OnTitleBarListener
import com.renlato.vpn.ad.CleanInterAd
import com.renlato.vpn.ad.GGNativeAd

import java.util.Date

class CleanFinishActivity : SimpleBaseActivity<ActivityCleanFinishBinding>() {

    /**
     * Stored "last_date" value; when none is stored it defaults to today's date string, so a
     * missing value counts as today.
     */
    private var lastDate: String = ""
    private var source = Feature.JUNK
    /**
     * A non-null value selects the junk result in setView, whatever source holds.
     */
    private var size: String? = ""
    private val lastUsed by lazy {
        mutableMapOf<Feature, Long>()
    }
    override fun getLayoutId(): Int = R.layout.activity_clean_finish
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        size = intent.getStringExtra("size")
        // The caller must put a Feature under "source".
        source = intent.getSerializableExtra("source") as Feature
        lastDate = getSharedPreferences("clean_sp", MODE_PRIVATE).getString("last_date", TimeUtil.getDate(Date()))!!
        // A task never recorded gets 0, which sorts it before any stored timestamp.
        lastUsed[Feature.JUNK] = getSharedPreferences("clean_sp", MODE_PRIVATE).getLong("last_clean", 0)
        lastUsed[Feature.SPEED] = getSharedPreferences("clean_sp", MODE_PRIVATE).getLong("last_speed", 0)
        lastUsed[Feature.COOL] = getSharedPreferences("clean_sp", MODE_PRIVATE).getLong("last_cool", 0)
        lastUsed[Feature.POWER] = getSharedPreferences("clean_sp", MODE_PRIVATE).getLong("last_power", 0)
        CleanInterAd.show()
        GGNativeAd().show(this,binding.container)
        // sortedBy is stable and associate keeps insertion order, so the map iterates oldest
        // first, with ties in the order JUNK, SPEED, COOL, POWER. For example, JUNK=500, SPEED=0,
        // COOL=200 and POWER=0 give SPEED, POWER, COOL, JUNK.
        val sortedLastUsed = lastUsed.entries.sortedBy { it.value }.associate {
            return@associate it.key to it.value
        }
        setView(sortedLastUsed)
        click()
    }

    private fun click() {
        binding.conLayoutCool.setOnClickListener {
            startActivity(Intent(this, CoolActivity::class.java))
            finish()
        }
        binding.conLayoutMemory.setOnClickListener {
            val intent = Intent(this, MemoryActivity::class.java)
            // Passes the current available memory to the memory screen under "memory_size".
            intent.putExtra("memory_size", AppUtils.getAvailMemory(this))
            startActivity(intent)
            finish()
        }
        binding.conLayoutPower.setOnClickListener {
            startActivity(Intent(this, PowerActivity::class.java))
            finish()
        }
        binding.conLayoutJunk.setOnClickListener {
            val intent = Intent(this, CleaningActivity::class.java)
            // Forwards the junk type list and size held by ConfigSwitch.instance as the "list" and
            // "size" extras.
            intent.putParcelableArrayListExtra("list", ConfigSwitch.instance.junkType as ArrayList<out Parcelable>)
            intent.putExtra("size", ConfigSwitch.instance.size)
            startActivity(intent)
            finish()
        }
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                // Starts MainActivity but does not finish this activity.
                backToMain(size)
            }

            override fun onRightClick(v: View) {
            }

            override fun onTitleClick(v: View) {
            }
        })
    }

    private fun setView(features: Map<Feature, Long>) {
        val date = TimeUtil.getDate(Date())
        when {
            // This branch is tested first, so a "size" extra overrides the source check below.
            size != null -> { // 清理垃圾
                binding.titleBar.setTitle(getString(R.string.clean_finish_junk))
                binding.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white))
                binding.cleanText.text = getString(R.string.clean_finish_junk_content1)
                binding.cleanText2.text = getString(R.string.clean_finish_junk_content2)
                setUnderView(features, Feature.JUNK)
                binding.conLayoutJunk.visibility = View.GONE
                // Today's cleaned total is read only when the stored date equals today. It is
                // stored under the date string itself as key, so otherwise cleanText3 keeps its
                // layout text.
                if (lastDate == date) {
                    val cleanSize = getSharedPreferences("clean_sp", MODE_PRIVATE).getLong(TimeUtil.getDate(Date()), 0)
                    binding.cleanText3.text = getString(R.string.today_clean) + DataCleanUtil.getFormatSize(cleanSize)
                }
            }
            source == Feature.SPEED -> {
                binding.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white))
                binding.titleBar.setTitle(getString(R.string.clean_finish_memory))
                binding.cleanText.text = getString(R.string.clean_finish_memory_content1)
                binding.cleanText2.text = getString(R.string.clean_finish_memory_content3)
                binding.conLayoutMemory.visibility = View.GONE
                setUnderView(features, Feature.SPEED)
            }
            source == Feature.COOL -> {
                binding.titleBar.setTitle(getString(R.string.home_cool))
                binding.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white))
                binding.cleanText.text = getString(R.string.cool_success)
                binding.cleanText2.text = getString(R.string.cool_success2)
                binding.conLayoutCool.visibility = View.GONE
                setUnderView(features, Feature.COOL)
            }
            source == Feature.POWER -> {
                binding.titleBar.setTitle(getString(R.string.power_title))
                binding.titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white))
                binding.cleanText.text = getString(R.string.clean_finish_power)
                // The power result has no second line, so any layout text is cleared.
                binding.cleanText2.text = ""
                binding.conLayoutPower.visibility = View.GONE
                setUnderView(features, Feature.POWER)
            }
        }
    }

    // Shows the first three features (skipping the current one) as suggestions
    private fun setUnderView(features: Map<Feature, Long>, type: Feature) {
        // index counts every entry, and num is the window of leading entries considered.
        var index = 0
        var num = 3
        // Cards outside the window keep their layout visibility, because this method only ever
        // sets VISIBLE.
        features.forEach { entry ->
            if (index < num) {
                if (entry.key != type) {
                    when (entry.key) {
                        Feature.JUNK -> {
                            binding.conLayoutJunk.visibility = View.VISIBLE
                        }
                        Feature.COOL -> {
                            binding.conLayoutCool.visibility = View.VISIBLE
                        }
                        Feature.SPEED -> {
                            binding.conLayoutMemory.visibility = View.VISIBLE
                        }
                        Feature.POWER -> {
                            binding.conLayoutPower.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                } else {
                    // Meeting the current task inside the window widens it by one, so up to three
                    // other tasks are shown. With order SPEED, POWER, COOL, JUNK and type COOL,
                    // SPEED and POWER are shown, COOL raises num to 4, and JUNK at index 3 is then
                    // shown.
                    num++
                }
            }
            index++
        }
    }

    private fun backToMain(size: String?) {
        // Builds a plain intent for MainActivity with no extras, and the size argument is not
        // used.
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        startActivity(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back starts MainActivity before the default handling; other keys keep theirs.
        if (keyCode == KeyEvent.KEYCODE_BACK) backToMain(size)
        return super.onKeyDown(keyCode, event)
    }
}
