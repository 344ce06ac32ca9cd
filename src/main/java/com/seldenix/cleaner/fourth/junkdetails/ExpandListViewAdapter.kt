/*
 * Feeds an ExpandableListView from a list of JunkType groups, each holding apps that have their
 * own child entries. getGroupView and getChildView inflate or reuse a row, fill name, size and
 * check state from the model, and install click listeners that change status flags in place.
 * Statuses flow top-down: a group toggle rewrites every app and child beneath it, and an app
 * toggle rewrites its children. Every change ends with SelectListener.click, so the owner can
 * recompute totals.
 */
package com.seldenix.cleaner.fourth.junkdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.bean.JunkType
import com.seldenix.cleaner.fourth.junkdetails.view.TrashDetailPopupWindow
import com.seldenix.cleaner.fourth.util.DataCleanUtil
import com.lxj.xpopup.XPopup

/**
 * Groups are the junk types, children their apps. A check box toggles its row and everything
 * under it, then tells the listener, which recomputes the totals.
 */
class ExpandListViewAdapter(
    private val list: List<JunkType>,
    private val context: Context,
    val listener: SelectListener
) : BaseExpandableListAdapter() {

    interface SelectListener {
        fun click(pos: Int)
    }

    override fun getGroupCount(): Int = list.size

    override fun getChildrenCount(groupPosition: Int): Int = list[groupPosition].appList.size

    override fun getGroup(groupPosition: Int): Any = list[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        list[groupPosition].appList[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids repeat across groups, which hasStableIds returning false allows.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled row still holds the previous row's listeners, so every listener is set again
        // below to capture this row's type and app.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_junk_group, parent, false)
        val type = list[groupPosition]
        view.findViewById<TextView>(R.id.name).text = type.name
        view.findViewById<TextView>(R.id.size).text = DataCleanUtil.getFormatSize(type.size)
        val check = view.findViewById<CheckBox>(R.id.check)
        check.isChecked = type.status
        check.setOnClickListener {
            type.status = !type.status
            // Apps and children take the new group value, not their own. Checking a group
            // therefore checks every app, even ones already checked.
            type.appList.forEach { app ->
                app.status = type.status
                app.child.forEach { it.status = type.status }
            }
            // Only the group position is passed, so the listener must re-read the list to
            // recompute sizes.
            listener.click(groupPosition)
        }
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_junk_child, parent, false)
        val type = list[groupPosition]
        val app = type.appList[childPosition]
        view.findViewById<ImageView>(R.id.icon).setImageDrawable(app.applicationInfo?.loadIcon(context.packageManager))
        view.findViewById<TextView>(R.id.name).text = app.appName
        view.findViewById<TextView>(R.id.size).text = DataCleanUtil.getFormatSize(app.memorySize)
        val check = view.findViewById<CheckBox>(R.id.check)
        check.isChecked = app.status
        check.setOnClickListener {
            // The group's own status is not touched here, so a group can stay checked while some
            // of its apps are not.
            app.status = !app.status
            app.child.forEach { it.status = app.status }
            listener.click(groupPosition)
        }
        // Only entries with a cache folder open the detail popup; the memory entry has none.
        view.setOnClickListener {
            val cache = app.child.firstOrNull() ?: return@setOnClickListener
            XPopup.Builder(context).asCustom(
                TrashDetailPopupWindow(context, cache, object : TrashDetailPopupWindow.DeleteListener {
                    override fun success() {
                        // The folder is gone: the app leaves the list and the totals follow.
                        type.appList.remove(app)
                        // Redraws the rows, because the positions of apps after the removed one
                        // have shifted down by one.
                        notifyDataSetChanged()
                        listener.click(groupPosition)
                    }
                })
            ).show()
        }
        return view
    }
}
