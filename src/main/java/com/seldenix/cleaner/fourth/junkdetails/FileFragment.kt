/*
 * Builds one FileDetail per direct child of its path argument and shows them in a RecyclerView
 * through FileListAdapter, passing on the activity's tab listener.
 */
package com.seldenix.cleaner.fourth.junkdetails

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.BaseFragment
import com.seldenix.cleaner.fourth.databinding.FragmentFilelistBinding
import com.seldenix.cleaner.fourth.util.DataCleanUtil

import java.io.File

/**
 * Lists the direct children of path as rows. The path is kept in the arguments, so the fragment
 * manager can create the fragment again (with no listener) when the activity is recreated.
 */
class FileFragment() : BaseFragment<FragmentFilelistBinding>() {
    /**
     * Throws if the arguments or the path are missing, so the fragment must be created through
     * newInstance.
     */
    val path: String get() = requireArguments().getString("path")!!
    var listener: FileActivity.OnTabListener? = null

    companion object {
        fun newInstance(path: String, listener:FileActivity.OnTabListener) = FileFragment().apply {
            arguments = Bundle().apply { putString("path", path) }
            this.listener = listener
        }
    }

    lateinit var fileDetails:MutableList<FileDetail>

    override fun getLayoutId(): Int {
        return R.layout.fragment_filelist

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
       // listFiles returns null when the path is not a readable directory. An empty folder gives
       // an empty array instead and takes the first branch with no rows.
       val files: Array<File>? = File(path).listFiles()
        fileDetails = arrayListOf<FileDetail>()
        if (files != null) {
            for (child in files) {
                val file = File(child.path)
                // Each row gets the child's name, its modified time, a fixed icon, a size from
                // getFolderSize, and its full path.
                fileDetails.add(FileDetail(child.name, DataCleanUtil.getFileLastModifiedTime(file),R.mipmap.back,DataCleanUtil.getFolderSize(file),file.path))
            }
            val adapter = FileListAdapter(R.layout.item_filelist, fileDetails,listener)
            binding.recycle.layoutManager = LinearLayoutManager(activity)
            binding.recycle.adapter = adapter
        }else{
            // Uses the same adapter with an empty list, so no rows appear.
            val adapter = FileListAdapter(R.layout.item_filelist, fileDetails,listener)
            binding.recycle.layoutManager = LinearLayoutManager(activity)
            binding.recycle.adapter = adapter
            adapter.emptyLayout
        }


    }
}
