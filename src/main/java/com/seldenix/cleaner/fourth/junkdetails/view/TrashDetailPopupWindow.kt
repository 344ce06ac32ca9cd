/*
 * Shows a centered popup for one cache entry with its name, its formatted size and two actions.
 * The detail action opens FileActivity with the CacheInfo passed as an extra. The clean action
 * deletes the entry's path through DataCleanUtil. Only on success does it toast the freed size,
 * call DeleteListener.success and dismiss. On failure the popup stays open and shows a shorter
 * toast.
 */
package com.seldenix.cleaner.fourth.junkdetails.view

import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.widget.Toast

import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.bean.CacheInfo
import com.seldenix.cleaner.fourth.junkdetails.FileActivity
import com.seldenix.cleaner.fourth.util.DataCleanUtil
import com.lxj.xpopup.core.CenterPopupView

class TrashDetailPopupWindow(
    context: Context,
    private val cacheInfo: CacheInfo,
    private val listener: DeleteListener
) : CenterPopupView(context){
    val mContext = context

    override fun onCreate() {
        super.onCreate()

        val textTitle: TextView = findViewById<TextView>(R.id.tv_title)
        val textSize: TextView = findViewById<TextView>(R.id.tv_size)
        val textDetail: TextView = findViewById<TextView>(R.id.tv_detail)
        val textClear: TextView = findViewById<TextView>(R.id.tv_clean)

        textTitle.text = cacheInfo.name

        val size = DataCleanUtil.getFormatSize(cacheInfo.size)
        textSize.text = "${context.getString(R.string.file_size)}${size}"

        //查看详情
        textDetail.setOnClickListener {
            val intent = Intent()
            intent.setClass(context, FileActivity::class.java)
            // Passing cacheInfo through putExtra requires CacheInfo to be Parcelable or
            // Serializable.
            intent.putExtra("cache", cacheInfo)
            context.startActivity(intent)
        }

        //删除文件
        textClear.setOnClickListener {
            if (DataCleanUtil.deleteFolderFile(cacheInfo.path,true)){
                Toast.makeText(context,
                    "${context.getString(R.string.file_content)}:${DataCleanUtil.getFormatSize(cacheInfo.size)}",
                    Toast.LENGTH_SHORT).show()
                // success runs before dismiss, while the popup is still showing.
                listener.success()
                dismiss()
            }else{
                Toast.makeText(context,
                    context.getString(R.string.file_content),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_trash_detail
    }

    /**
     * The host implements this; it is called once per successful delete and never when deletion
     * fails.
     */
    interface DeleteListener{
        fun success()
    }
}
