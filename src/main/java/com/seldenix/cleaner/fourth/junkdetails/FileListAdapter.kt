/*
 * Binds each FileDetail to a row showing its name, time, formatted size and a fixed file icon, and
 * routes taps by what the path is on disk: folders go to the tab listener, and files open a popup.
 */
package com.seldenix.cleaner.fourth.junkdetails

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.junkdetails.view.SelectFilePopupWindow
import com.seldenix.cleaner.fourth.util.DataCleanUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup

import java.io.File

class FileListAdapter(layoutResId: Int, data: MutableList<FileDetail>, private val listener: FileActivity.OnTabListener?) :
    BaseQuickAdapter<FileDetail, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: FileDetail) {
        val name = holder.getView<TextView>(R.id.name)
        name.text = item.name
        holder.getView<TextView>(R.id.time).text = item.time
        holder.getView<TextView>(R.id.size).text = DataCleanUtil.getFormatSize(item.size)

        holder.getView<ImageView>(R.id.icon).setImageResource(R.mipmap.file_icon)
        var file = File(item.path)
        // The check runs at bind time, so a path that does not exist is treated as a file; the
        // listener may be null, and then folder taps do nothing.
        if (file.isDirectory) {
            holder.getView<ConstraintLayout>(R.id.layout).setOnClickListener {
                listener?.add(item.name, item.path)
            }
        } else {
            holder.getView<ConstraintLayout>(R.id.layout).setOnClickListener {
                XPopup.Builder(context).asCustom(SelectFilePopupWindow(context, file)).show()
            }
        }
    }
}
