/*
 * Keeps tabs and the child TextViews in lockstep, so the crumb at index i is both tabs[i] and
 * child view i. addTab appends to both and reports onAdded. selectAt trims both from the end,
 * reporting onRemoved for each removed crumb, then reports onActivated for the kept one.
 */
package com.seldenix.cleaner.fourth.junkdetails.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of crumbs, one per opened folder level. Tapping a crumb selects it: the crumbs after it
 * are removed.
 */
class BreadCrumbsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tabs = mutableListOf<Tab>()
    private var listener: OnTabListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabListener(listener: OnTabListener) {
        this.listener = listener
    }

    /**
     * Appends a crumb for name; value travels with its Tab to the listener.
     */
    fun addTab(name: String, value: Map<String, String>) {
        // The index is the position at the time of appending. It stays correct because crumbs are
        // only ever removed from the end.
        val tab = Tab(tabs.size, value)
        tabs.add(tab)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        val text = TextView(context)
        text.text = if (tab.index == 0) name else "> $name"
        text.setPadding(padding, padding, padding, padding)
        text.setOnClickListener { selectAt(tab.index) }
        addView(text)
        listener?.onAdded(tab)
    }

    /**
     * Removes the crumbs after index, from the last one back, then activates the crumb at index.
     */
    fun selectAt(index: Int) {
        // For example, with four crumbs, selectAt(1) removes indices 3 and then 2, and then
        // activates 1.
        while (tabs.size > index + 1) {
            val tab = tabs.removeAt(tabs.size - 1)
            removeViewAt(childCount - 1)
            listener?.onRemoved(tab)
        }
        listener?.onActivated(tabs[index])
    }

    class Tab(val index: Int, val value: Map<String, String>)

    interface OnTabListener {
        fun onAdded(tab: Tab?)
        fun onActivated(tab: Tab?)
        fun onRemoved(tab: Tab?)
    }
}
