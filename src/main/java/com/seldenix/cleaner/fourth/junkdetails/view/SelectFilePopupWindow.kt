/*
 * Shows a centered popup offering four ways to open one file (as text, audio, video or image) and
 * launches a system viewer for the choice. onCreate puts the four localized labels into a
 * RecyclerView through SelectFileAdapter. A click maps the clicked item back to a label by string
 * equality, wraps the file in a FileProvider content URI, and starts an ACTION_VIEW intent with
 * the matching MIME wildcard and a read grant. getImplLayoutId supplies the layout that must hold
 * the tv_title and recyclerView views looked up in onCreate.
 */
package com.seldenix.cleaner.fourth.junkdetails.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldenix.cleaner.fourth.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.CenterPopupView

import java.io.File

class SelectFilePopupWindow(context: Context,private val file:File) : CenterPopupView(context){
    /**
     * The labels are read once into fields so the click handler compares each clicked item against
     * the very strings placed in the list.
     */
    private val text: String = context.getString(R.string.file_select_text)
    private val music: String = context.getString(R.string.file_select_music)
    private val video: String = context.getString(R.string.file_select_video)
    private val picture: String = context.getString(R.string.file_select_pic)

    override fun onCreate() {
        super.onCreate()

        val textTitle: TextView = findViewById<TextView>(R.id.tv_title)
        textTitle.text = context.getString(R.string.file_select_way)

        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        // This order sets the row order on screen. Matching in the click handler is by value, not
        // position, so if two resources resolve to the same text, the first matching when branch
        // always wins.
        val labels = mutableListOf(text, music, video, picture)

        val selectAdapter: SelectFileAdapter = SelectFileAdapter(R.layout.item_selector, labels).apply {
            setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The authority "<packageName>.fileprovider" must match a FileProvider
                    // declared for this app, and file must lie under one of its configured roots.
                    // Otherwise getUriForFile throws IllegalArgumentException before any item is
                    // handled.
                    val uri: Uri = FileProvider.getUriForFile(context,
                        "${context.packageName}.fileprovider", file)

                    // when compares with equals, so an item equal to none of the four labels
                    // starts nothing.
                    when (adapter.getItem(position)) {
                        text -> {
                            // These literal strings equal Intent.ACTION_VIEW and CATEGORY_DEFAULT;
                            // FLAG_ACTIVITY_NEW_TASK allows the start even when context is not an
                            // Activity.
                            val intent = Intent("android.intent.action.VIEW").apply {
                                addCategory("android.intent.category.DEFAULT")
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                setDataAndType(uri, "text/*")
                            }
                            context.startActivity(intent)
                        }
                        music -> {
                            val intent = Intent()
                                .apply {
                                    action = Intent.ACTION_VIEW
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    // This local uri shadows the outer one and is built from the
                                    // same authority and file.
                                    val uri = FileProvider.getUriForFile(context,"${context.packageName}.fileprovider", file)
                                    setDataAndType(uri, "audio/*")
                                }
                            context.startActivity(intent)
                        }

                        video -> {
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                setDataAndType(uri, "video/*")
                            }
                            context.startActivity(intent)
                        }

                        picture -> {
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // Only the picture branch also grants write access, so the chosen
                                // viewer may modify the file through the URI.
                                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                setDataAndType(uri, "image/*")
                            }
                            context.startActivity(intent)
                        }
                    }

                }
            })
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = selectAdapter
    }

    /**
     * The popup library inflates this layout as the popup body; without tv_title or recyclerView,
     * the non-null lookups in onCreate fail.
     */
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_impl_list
    }
}
