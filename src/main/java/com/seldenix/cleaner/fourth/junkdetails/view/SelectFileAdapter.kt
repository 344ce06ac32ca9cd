/*
 * Shows each string of its data in the row view whose id is text, using the row layout the caller
 * passes as layoutResId. BaseQuickAdapter creates the holders and calls convert for each position.
 */
package com.seldenix.cleaner.fourth.junkdetails.view

import android.widget.TextView

import com.seldenix.cleaner.fourth.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One row per way of opening a file, showing its label.
 */
class SelectFileAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.text).text = item
    }
}
