/*
 * Shows the junk groups in an expandable list, keeps a running total of what is checked, and hands
 * the chosen items on to cleaning. The groups come from the intent extra or, if that is absent or
 * empty, from ConfigSwitch's shared list. The SelectListener given to the adapter rebuilds the
 * cache and memory selections and totalSize from the checked flags, and rewrites each group's size
 * and checked state. The clean button turns those selections into two new groups, stores them and
 * their size in ConfigSwitch, and starts CleaningActivity.
 */
package com.seldenix.cleaner.fourth.junkdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.seldenix.cleaner.fourth.ConfigSwitch
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.BaseActivity
import com.seldenix.cleaner.fourth.bean.AppInfo
import com.seldenix.cleaner.fourth.bean.CacheInfo
import com.seldenix.cleaner.fourth.bean.JunkType
import com.seldenix.cleaner.fourth.databinding.ActivityJunkListBinding
import com.seldenix.cleaner.fourth.index.CleaningActivity
import com.seldenix.cleaner.fourth.util.DataCleanUtil

class JunkListActivity : BaseActivity<ActivityJunkListBinding>() {
    var size: Long = 0
    var totalSize: Long = 0
    /**
     * Holds the groups built on clean, not the ones displayed; those stay in the local junkType
     * inside onCreate.
     */
    lateinit var expandListViewAdapter: ExpandListViewAdapter
    lateinit var junkType: MutableList<JunkType>
    var lastSize: Long = 0
    private var crease: Long = 0
    /**
     * The selections below are replaced with new lists on every listener call, so earlier
     * references to them are not updated.
     */
    private lateinit var appList: MutableList<AppInfo>
    private lateinit var memoryList: MutableList<AppInfo>
    private lateinit var apkList: MutableList<AppInfo>
    override fun getLayoutId(): Int {
        return R.layout.activity_junk_list
    }

    override fun setSteepTitle(): Boolean {
        return true
    }

    companion object {
        /**
         * The cast throws unless the list really is an ArrayList, and JunkType must be Parcelable
         * for the extra to be read back.
         */
        fun startActivity(context: Context, junkType: List<JunkType>) {
            val intent = Intent(context, JunkListActivity::class.java)
            intent.putExtra("list", junkType as ArrayList<JunkType>)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar = binding.titleBar
        setTitleBarListener()
        val arrayList = intent.getParcelableArrayListExtra<JunkType>("list")
        val junkType =
            if (arrayList.isNullOrEmpty()) ConfigSwitch.instance.junkType else arrayList
        this.junkType = mutableListOf()
        appList = mutableListOf()
        apkList = mutableListOf()
        memoryList = mutableListOf()

        expandListViewAdapter = ExpandListViewAdapter(junkType, this, object : ExpandListViewAdapter.SelectListener {
            override fun click(pos: Int) {
                // pos is not used; every call recomputes everything from the checked flags, so the
                // order of clicks does not matter.
                totalSize = 0
                appList = mutableListOf()
                apkList = mutableListOf()
                memoryList = mutableListOf()
                for (group in junkType) {
                    // Groups are told apart only by their name matching these titles; any other
                    // group adds nothing to totalSize or the selections.
                    if (group.name == getText(R.string.cache_garbage)) {
                        val selectList = mutableListOf<AppInfo>()
                        for (app in group.appList) {
                            // A fully selected app counts its memorySize. Otherwise only its
                            // checked cache children count, added as one entry with memorySize 0.
                            if (app.status) {
                                totalSize += app.memorySize
                                selectList.add(app)
                            } else {
                                val list = mutableListOf<CacheInfo>()
                                for (cache in app.child) {
                                    if (cache.status) {
                                        totalSize += cache.size
                                        list.add(cache)
                                    }
                                }
                                if (list.isNotEmpty()) {
                                    // Example: an unchecked app with caches of size 2 and 3, where
                                    // only the first is checked, adds 2 to totalSize and one entry
                                    // holding just that cache.
                                    val partlySelected = AppInfo(app.applicationInfo, app.appName, 0, app.path, false, list)
                                    selectList.add(partlySelected)
                                }
                            }
                        }
                        appList.addAll(selectList)
                    } else if (group.name == getText(R.string.memory_garbage)) {
                        val list = mutableListOf<AppInfo>()
                        for (app in group.appList) {
                            if (app.status) {
                                totalSize += app.memorySize
                                list.add(app)
                            }
                        }
                        memoryList.addAll(list)
                    }
                }
                //更新一级列表数据: a group's size covers all its apps, and it is checked when all are
                for (group in junkType) {
                    // A group with no apps gets size 0 and stays checked, since isAll starts true.
                    var listSize = 0L
                    var isAll = true
                    for (app in group.appList) {
                        listSize += app.memorySize
                        if (!app.status) {
                            isAll = false
                        }
                    }
                    group.size = listSize.toDouble()
                    group.status = isAll
                }
                expandListViewAdapter.notifyDataSetChanged()

                // The button label is the clean text followed by the formatted total of the
                // checked items.
                binding.clean.text = "${getText(R.string.file_clean)}${DataCleanUtil.getFormatSize(totalSize)}"
            }
        })
        binding.listview.setAdapter(expandListViewAdapter)
        // Fills the totals and the selection once for the starting state, where all is checked.
        expandListViewAdapter.listener.click(0)
        // Every group the list holds is expanded.
        for (group in junkType.indices) {
            binding.listview.expandGroup(group)
        }
        binding.clean.setOnClickListener {
            val appJunk = JunkType(getText(R.string.cache_garbage).toString(), appList, false, 0.0)
            val memoryJunk = JunkType(getText(R.string.memory_garbage).toString(), memoryList, false, 0.0)
            ConfigSwitch.instance.size = 0.0
            // Summed from memorySize, so partly selected apps, which carry 0, add nothing here,
            // while totalSize counts their checked caches.
            ConfigSwitch.instance.size += appList.map { it.memorySize }.sum().toDouble()
            ConfigSwitch.instance.size += memoryList.map { it.memorySize }.sum().toDouble()
            // Both groups are added with status false and size 0.0, and together they replace the
            // whole shared list.
            this@JunkListActivity.junkType.add(appJunk)
            this@JunkListActivity.junkType.add(memoryJunk)
            ConfigSwitch.instance.junkType.clear()
            ConfigSwitch.instance.junkType.addAll(this@JunkListActivity.junkType)
            var intent = Intent()
            intent.setClass(this@JunkListActivity, CleaningActivity::class.java)
            // The screen finishes after starting cleaning, so the user does not come back to this
            // list.
            intent.putExtra("size", totalSize.toDouble())
            startActivity(intent)
            finish()
        }
    }

    /**
     * Builds one memory garbage entry holding the full memorySize as checked, and appends it as a
     * new group to the shared list.
     */
    private fun memoryJunk(memorySize: Int) {
        var memoryGarbage = memorySize
        val list = mutableListOf<AppInfo>()
        // Each pass subtracts a random chunk of 5000 to 30000 times 1024 until nothing is left.
        // Example: with 10,000,000 and a chunk of 8000 × 1024 = 8,192,000, the remainder is
        // 1,808,000, and the next chunk sets it to 0, which is the value the group's size
        // receives.
        while (memoryGarbage != 0) {
            val randomSize = (5000..30000).random()
            var garbageSize = randomSize * 1024
            if (memoryGarbage > garbageSize) {
                memoryGarbage -= garbageSize
            } else {
                memoryGarbage = 0
            }
        }
        list.add(
            AppInfo(
                null,
                getString(R.string.memory_garbage),
                (memorySize.toLong()),
                "",
                true,
                mutableListOf()
            )
        )
        ConfigSwitch.instance.junkType
            .add(
                JunkType(
                    getString(R.string.memory_garbage),
                    list,
                    true,
                    memoryGarbage.toDouble()
                )
            )
    }

}
