/*
 * Lists the files in the app's external "apk" directory, each with delete, install and share
 * buttons. onCreate resolves the directory, initView builds the adapter over dataList, and
 * initData refills dataList from disk and sets the empty label. Pull-to-refresh calls initData
 * again. initData uses mAdapter, so it relies on initView having run first.
 */
package com.ml.custom.icon.fragment.nav

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ml.custom.icon.databinding.FragmentPackListBinding
import com.ml.custom.icon.databinding.ItemPackListBinding
import com.pelmevex.basewheel.adapter.BaseRVAdapter
import com.pelmevex.basewheel.base.BaseViewBindFragment
import app.share.AppIntentHelper
import app.share.FileShareHelper
import java.io.File

class PackListFragment : BaseViewBindFragment<FragmentPackListBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = PackListFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws NullPointerException.
        apkDir = requireContext().getExternalFilesDir("apk")!!
    }

    /**
     * This is the list handed to the adapter; initData refills it in place rather than replacing
     * it.
     */
    val dataList = mutableListOf<File>()

    lateinit var apkDir: File

    override fun getViewBinding(): FragmentPackListBinding {
        return FragmentPackListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // The spinner is switched on and off within the same call, which also ends the spinner
        // started by a pull-to-refresh.
        fragmentBinding.mSwipeRefreshLayout.isRefreshing = true
        dataList.clear()
        // listFiles gives no guaranteed order and includes any subdirectories.
        dataList.addAll(apkDir.listFiles())
        mAdapter.notifyDataSetChanged()
        fragmentBinding.mSwipeRefreshLayout.isRefreshing = false
        // The empty label is set here, and again when the delete icon removes the last item.
        if (dataList.isEmpty()) {
            fragmentBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            fragmentBinding.tvEmpty.visibility = View.GONE
        }
    }

    lateinit var mAdapter: BaseRVAdapter<File, ItemPackListBinding>

    override fun initView() {
        super.initView()
        mAdapter = object :BaseRVAdapter<File, ItemPackListBinding>(dataList) {
            override fun createBinding(parent: ViewGroup, viewType: Int): ItemPackListBinding {
                return ItemPackListBinding.inflate(layoutInflater, parent, false)
            }

            override fun bind(
                holder: ItemPackListBinding,
                data: File,
                position: Int
            ) {
                super.bind(holder, data, position)
                holder.tvApkName.text = data.name
                holder.ibDelete.setOnClickListener {
                    // the bound position goes stale once earlier items are removed
                    val index = items.indexOf(data)
                    // The item leaves the list before its file is deleted from disk.
                    items.remove(data)
                    data.delete()
                    // indexOf gives -1 when the item is already gone, for example on a second tap,
                    // and then no removal is notified.
                    if (index >= 0) {
                        notifyItemRemoved(index)
                    }
                    if (items.isEmpty()) {
                        fragmentBinding.tvEmpty.visibility = View.VISIBLE
                    }
                }
                holder.ibInstall.setOnClickListener {
                    // Hands the file to AppIntentHelper with the host activity.
                    AppIntentHelper.installApk(
                        requireActivity(), data
                    )
                }
                holder.ibShare.setOnClickListener {
                    FileShareHelper.shareFile(requireContext(),data,"分享apk")
                }
            }
        }
        fragmentBinding.recyclerView.adapter = mAdapter
        fragmentBinding.mSwipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Rereads the directory, so files added or removed outside this screen show up.
                initData()
            }
        })
    }
}
