/*
 * Shows the icons of one icon pack in a list, each with its app's label, and hands a tapped icon's
 * drawable to a view model held in the host activity. onCreate rebuilds the pack from its
 * arguments when the system recreated the fragment. onViewCreated builds the adapter over dataList
 * and starts an IO coroutine. The coroutine reads the pack's app filter, looks up each target
 * activity's label through PackageManager and loads the matching drawable. It then swaps the
 * results into dataList on the main thread and hides the progress bar. Because the two provider
 * classes hand over the activity's store and factory, every fragment built this way in one
 * activity gets the same view model instance.
 */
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
    /**
     * Resolved lazily against the host activity's ViewModelStore, so the instance outlives this
     * fragment and its view.
     */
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
                // The package name also goes into arguments, so a fragment that the system
                // recreates finds its pack again in onCreate.
                this.iconPack = iconPack
                arguments = Bundle().apply {
                    putString("packageName", iconPack.packageName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // newInstance has already set iconPack, so only a recreated fragment, whose field is
            // still empty, rebuilds it here; IconPackInfo is made through a manager given a
            // context.
            if (!this::iconPack.isInitialized) {
                iconPack = IconPackManager().apply { setContext(requireContext()) }.IconPackInfo()
                iconPack.packageName = it.getString("packageName")
            }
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
        // initData must run first: initView reads mAdapter, which is lateinit and assigned only in
        // initData.
        initData()
        initView()
    }

    private fun initData() {
        // The adapter shares dataList itself, so it changes only on the main thread, followed by
        // notifyDataSetChanged.
        mAdapter = object : BaseRVAdapter<Pair<String, Drawable>, ItemIconInfoPkgBinding>(dataList) {
            override fun bind(holder: ItemIconInfoPkgBinding, data: Pair<String, Drawable>, i: Int) {
                holder.icon.setImageDrawable(data.second)
                holder.tvName.text = data.first
                holder.icon.setOnClickListener {
                    // The tap is not handled here; the drawable goes to the shared view model.
                    viewModel.postDrawable(data.second)
                }
            }

            override fun createBinding(parent: ViewGroup, type: Int) =
                ItemIconInfoPkgBinding.inflate(layoutInflater, parent, false)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            iconPack.loadAppFilter()
            val icons = iconPack.icons
            val loaded = mutableListOf<Pair<String, Drawable>>()
            // An entry is dropped when its key does not unflatten to a component, its activity
            // lookup fails, or its drawable name is null.
            icons.entries.forEach { (componentNameStr, drawableName) ->
                // The flattened component name sits between '{' and the last character
                val flattenedName = componentNameStr.substring(componentNameStr.indexOf("{") + 1, componentNameStr.length - 1)
                ComponentName.unflattenFromString(flattenedName)?.let {
                    val label = try {
                        val activityInfo = requireActivity().packageManager.getActivityInfo(
                            it, PackageManager.GET_META_DATA
                        )
                        activityInfo.loadLabel(requireActivity().packageManager).toString()
                    } catch (e: Throwable) {
                        null
                    }
                    if (label != null && drawableName != null) {
                        loaded.add(Pair(label, iconPack.loadDrawable(drawableName)))
                    }
                }
            }

            // The adapter and views must be touched on the main thread, so the entries loaded
            // off it replace the list there; a view made again does not show them twice.
            lifecycleScope.launch(Dispatchers.Main) {
                dataList.clear()
                dataList.addAll(loaded)
                mAdapter.notifyDataSetChanged()
                binding.progress.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        binding.mRecyclerView.adapter = mAdapter
        // The spinner stays visible until the main-thread block started in initData hides it.
        binding.progress.visibility = View.VISIBLE
    }
}
