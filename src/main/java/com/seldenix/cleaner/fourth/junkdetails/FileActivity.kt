/*
 * Shows a folder tree as a stack of FileFragment levels driven by a breadcrumb bar. The starting
 * CacheInfo arrives through the intent, and its path becomes the first crumb. Each crumb added
 * makes onAdded push a new fragment onto both the back stack and the fragments list. Removing a
 * crumb pops the top fragment and shows the one below it. The fragments list and the back stack
 * must stay in step, because removeLastFragment pops one from each.
 */
package com.seldenix.cleaner.fourth.junkdetails

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.bean.CacheInfo
import com.seldenix.cleaner.fourth.databinding.ActivityFileBinding
import com.seldenix.cleaner.fourth.junkdetails.view.BreadCrumbsView
import com.seldenix.cleaner.fourth.util.DataCleanUtil
import com.seldenix.cleaner.titlebar.OnTitleBarListener
import com.lxj.xpopup.XPopup

import java.io.File
import java.util.HashMap
import java.util.LinkedList

class FileActivity : SimpleBaseActivity<ActivityFileBinding>() {

    private var cacheInfo : CacheInfo? = null
    companion object {
        fun startActivity(context: Context, cacheInfo: CacheInfo) {
            // The CacheInfo travels as a Parcelable extra under "cache", the same key onCreate
            // reads back.
            context.startActivity(Intent(context, FileActivity::class.java).putExtra("cache", cacheInfo))
        }
    }
    /**
     * Holds one fragment per breadcrumb level, root first, so the last element is the one on
     * screen.
     */
    var fragments = LinkedList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_file
    }
    override fun setSteepTitle(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extra is missing; then no crumb is added and no fragment is shown.
        cacheInfo = intent.getParcelableExtra("cache")
        binding.titleBar.setTitle(cacheInfo?.name)
        binding.titleBar.setRightIcon(ContextCompat.getDrawable(this, R.mipmap.ic_about))
        binding.titleBar.onTitleBarListener = object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }
            override fun onTitleClick(v: View) {
            }

            override fun onRightClick(v: View) {
                // Builds three popup lines (location, last-modified time and total size of the
                // starting path), and getFolderSize runs again on every tap.
                val strings = arrayOf(
                    "${getString(R.string.file_position)}${cacheInfo?.path}",
                    "${getString(R.string.file_time)}${DataCleanUtil.getFileLastModifiedTime(File(cacheInfo?.path) )}",
                    "${getString(R.string.file_size)}${DataCleanUtil.getFormatSize(DataCleanUtil.getFolderSize(File(cacheInfo?.path)))}"
                )
                XPopup.Builder(this@FileActivity)
                    .atView(binding.titleBar.rightView)
                    .asAttachList(strings,null,null)
                    .show()
            }
        }
        binding.breadCrumbs.setOnTabListener(object : BreadCrumbsView.OnTabListener {
            override fun onAdded(tab: BreadCrumbsView.Tab?) {
                // The tab's value map carries the folder under "path", which addFragment reads.
                addFragment(tab!!, tab.value)
            }

            override fun onActivated(tab: BreadCrumbsView.Tab?) {

            }

            override fun onRemoved(tab: BreadCrumbsView.Tab?) {
                // Each removed tab drops exactly one fragment level.
                removeLastFragment()
            }

        })
        // Only a crumb is added here; fragments are created in the onAdded callback.
        if (cacheInfo!=null){
            val map = mapOf("path" to cacheInfo!!.path)
            val name = File(cacheInfo!!.path).name
            binding.breadCrumbs.addTab(name,map)
        }
    }
    private fun addFragment(tab: BreadCrumbsView.Tab, map: Map<String, String>) {
        // When the fragment calls add, a crumb for that child path is added, and its onAdded
        // callback pushes the next level.
        val fragment = FileFragment.newInstance(map["path"]!!,object : OnTabListener {
            override fun add(name: String, path: String) {
                val maps = HashMap<String, String>()
                maps["path"] = path
                binding.breadCrumbs.addTab(name,maps)
            }
        })
        // Each level is added rather than replaced, so lower levels stay in the container beneath
        // it. The tag is the tab index, and addToBackStack lets removeLastFragment pop this level.
        // commitAllowingStateLoss does not throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment, tab.index.toString())
            .show(fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
        fragments.add(fragment)
    }

    private fun removeLastFragment() {
        // The root level is never removed, so at least one fragment remains and fragments.last
        // cannot fail on an empty list.
        if (fragments.size > 1) {
            // This undoes the newest add at once, before the list is trimmed. For example, with 3
            // levels, 2 remain and the second is shown.
            supportFragmentManager.popBackStackImmediate()
            fragments.removeLast()
            val lastFrag = fragments.last
            val fm = supportFragmentManager
            fm.beginTransaction()
                .show(lastFrag)
                .commitAllowingStateLoss()
            // Runs the show commit now instead of on a later pass.
            fm.executePendingTransactions()
        }
    }

    /**
     * This callback is handed to each FileFragment so a row can add a crumb.
     */
    interface OnTabListener {
        fun add(name: String, path: String)
    }

    /**
     * Back is consumed; other keys keep their default handling. With nested levels the parent
     * crumb is selected: e.g. 3 fragments gives index 1.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }
        if (fragments.size > 1) {
            val index = fragments.size - 1 -1
            binding.breadCrumbs.selectAt(index)
        } else {
            // At the root, a dialog asks for confirmation: ok finishes the activity, and cancel
            // only closes the dialog.
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.file_tip))
                .setMessage(getString(R.string.file_tip_content))
                .setCancelable(true)
                .setNegativeButton("cancel") { dialog, which ->

                }
                .setPositiveButton("ok") { dialog, which->
                    finish()
                }
                .create().show()
        }
        return true
    }
}
