package com.ml.custom.icon.fragment

import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.agreement.IconPackManager
import com.ml.custom.icon.databinding.FragmentIconPackageBinding
import com.ml.custom.icon.databinding.ItemIconInfoPkgBinding
import com.ml.custom.icon.viewmodel.IconPackViewModel
import com.pelmevex.basewheel.adapter.BaseRVAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IconPackageFragment : Fragment() {
    private val viewModel: IconPackViewModel by createViewModelLazy(
        IconPackViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    lateinit var binding: FragmentIconPackageBinding
    lateinit var iconPack: IconPackManager.IconPackInfo
    lateinit var mAdapter: BaseRVAdapter<Pair<String, Drawable>, ItemIconInfoPkgBinding>
    val dataList = mutableListOf<Pair<String, Drawable>>()


    companion object {
        @JvmStatic
        fun newInstance(iconPack: IconPackManager.IconPackInfo): IconPackageFragment =
            IconPackageFragment().apply {
                // iconPack lives only in this field, not in arguments, so a fragment recreated by
                // the system has it uninitialised.
                this.iconPack = iconPack
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Create the activity-scoped view model early
        viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIconPackageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built here before initView assigns it to the RecyclerView, so this order
        // must hold.
        initData()
        initView()
    }

    private fun initData() {
        // The adapter shares dataList itself, so rows appear only after notifyDataSetChanged is
        // called.
        mAdapter = object : BaseRVAdapter<Pair<String, Drawable>, ItemIconInfoPkgBinding>(dataList) {
            override fun bind(holder: ItemIconInfoPkgBinding, data: Pair<String, Drawable>, i: Int) {
                holder.icon.setImageDrawable(data.second)
                holder.tvName.text = data.first
                holder.icon.setOnClickListener {
                    // Tapping an icon hands its drawable to the activity-scoped view model, so the
                    // host and sibling fragments see the same choice.
                    viewModel.postDrawable(data.second)
                }
            }

            override fun createBinding(parent: ViewGroup, type: Int) =
                ItemIconInfoPkgBinding.inflate(layoutInflater, parent, false)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            iconPack.loadAppFilter()
            val icons = iconPack.icons
            icons.entries.forEach { (componentNameStr, pullName) ->
                // The flattened component name sits between '{' and the last character
                val label = "${componentNameStr.substring(componentNameStr.indexOf("{") + 1, componentNameStr.length - 1)}"
                ComponentName.unflattenFromString(label)?.let {
                    // Components the package manager cannot resolve throw, and are skipped rather
                    // than listed with a blank label.
                    val label = try {
                        val activityInfo = requireActivity().packageManager.getActivityInfo(
                            it, PackageManager.GET_META_DATA
                        )
                        activityInfo.loadLabel(requireActivity().packageManager).toString()
                    } catch (e: Throwable) {
                        e.message
                        null
                    }
                    if (label != null && pullName != null) {
                        dataList.add(Pair(label, iconPack.loadDrawable(pullName)))
                    }
                }
            }

            // The adapter and views must be touched on the main thread, so the list is only
            // announced after every entry has been added off the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                mAdapter.notifyDataSetChanged()
                binding.progress.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        binding.mRecyclerView.adapter = mAdapter
        // The spinner stays visible until the background load finishes and hides it.
        binding.progress.visibility = View.VISIBLE
    }
}
