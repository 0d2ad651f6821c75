/*
 * Shows a bottom sheet of launcher apps, lets the user highlight one and passes the chosen AppInfo
 * to a callback when the positive button is tapped. The companion's show builds the fragment and
 * stores the callback. onCreateDialog inflates the layout, then initData builds the adapter on the
 * shared companion list and fills that list off the main thread if it is empty, then initViews
 * wires the letter side bar, the recycler view and the buttons. initData must run before
 * initViews, which reads mAdapter. The list lives in the companion object, so later dialogs reuse
 * entries loaded by an earlier one.
 */
package com.ml.custom.icon.dialog

import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kongzue.dialog.v3.TipDialog
import com.ml.custom.icon.R
import com.ml.custom.icon.adapter.AppListAdapter
import com.ml.custom.icon.databinding.LayoutAppListBinding
import com.ml.custom.icon.db.AppInfo
import com.ml.custom.pylibrary.py.StickyHeaderDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pinyin.model.AppInfoIndexer
import java.util.Collections

class AppListDialog : BottomSheetDialogFragment() {

    lateinit var binding: LayoutAppListBinding
    lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Called only from the positive button, and only when a row is selected; cancelling just
     * dismisses. The default does nothing.
     */
    var onDismiss: (AppInfo) -> Unit = {}
    private lateinit var mAdapter: AppListAdapter

    /**
     * Runs off the main thread: the apps go into a list of its own, which the caller hands to
     * the adapter's list on the main thread.
     */
    private fun getAppList(): MutableList<AppInfo> {
        val appList = ArrayList<AppInfo>()
        val activity = requireActivity()
        val mainIntent = Intent(Intent.ACTION_MAIN)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Flag 0 returns every activity matching main plus launcher. The list holds one entry per
        // activity, so a package with two launcher activities appears twice.
        val resolveInfos = activity.packageManager.queryIntentActivities(mainIntent, 0)
        // The display-name order set here survives within each letter group, because the later
        // sortWith is stable.
        Collections.sort(
            resolveInfos,
            ResolveInfo.DisplayNameComparator(activity.packageManager)
        )
        val packageManager = activity.packageManager
        resolveInfos.forEach {
            val packageInfo = packageManager.getPackageInfo(it.activityInfo.packageName, PackageManager.GET_ACTIVITIES)
            val applicationInfo = packageInfo.applicationInfo
            val label = applicationInfo.loadLabel(packageManager).toString()
            val packageName = applicationInfo.packageName
            val versionName = packageInfo.versionName
            val componentName = it.activityInfo?.name
            // longVersionCode exists from API 28 (P). Older releases give an Int, which is widened
            // here.
            val versionCode: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
            val icon = applicationInfo.loadIcon(packageManager)
            // Checks the system bit alone. For example, flags 0x81 masked with FLAG_SYSTEM (0x1)
            // gives 0x1, so the result is true.
            val isSystemApp: Boolean = applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == ApplicationInfo.FLAG_SYSTEM
            val minSdkVersion: Int = applicationInfo.minSdkVersion
            val targetSdkVersion: Int = applicationInfo.targetSdkVersion
            val sourceDir = applicationInfo.sourceDir
            val dataDir = applicationInfo.dataDir
            appList.add(
                AppInfo(
                    label,
                    packageName,
                    versionName,
                    componentName,
                    versionCode,
                    icon,
                    isSystemApp,
                    minSdkVersion,
                    targetSdkVersion,
                    sourceDir,
                    dataDir,
                    sourceDir
                )
            )
        }
        // Indexing runs before the sort, which groups entries by each one's firstChar.
        AppInfoIndexer.index(appList)
        if (appList.size > 1) {
            appList.sortWith(compareBy { it.firstChar })
        }
        return appList
    }

    private fun initData() {
        // The adapter holds the shared companion list itself, so entries added to it later show
        // after a refresh.
        mAdapter = AppListAdapter(appList).also {
            it.charListener = {
                binding.sideBar.setPosition(it.toString())
            }
            it.config {
                // selectedPosition -1 means no row is selected. Otherwise the old row is redrawn
                // to clear its highlight before the new one is marked and redrawn.
                doOnItemClick {
                        _, _, position ->
                    if (mAdapter.selectedPosition != -1) {
                        mAdapter.notifyItemChanged(mAdapter.selectedPosition)
                    }
                    mAdapter.selectedPosition = position
                    mAdapter.notifyItemChanged(mAdapter.selectedPosition)
                }
            }
        }
        // Launched on Main so the wait dialog and view updates run on the UI thread. Only
        // getAppList switches to IO.
        CoroutineScope(Job()).launch(Dispatchers.Main) {
            TipDialog.showWait(requireActivity() as AppCompatActivity, "加载中...")
            // When the shared list is already filled, the query is skipped and the cached entries
            // are shown. Otherwise it runs on IO, so the wait dialog shows meanwhile; the adapter
            // was built on the shared list, so a full refresh shows the new entries.
            if (appList.isEmpty()) {
                appList.addAll(withContext(Dispatchers.IO) { getAppList() })
                mAdapter.notifyDataSetChanged()
            }
            // Runs both after a fresh load and at once when cached entries are reused.
            binding.progress.visibility = View.GONE
            binding.txtTitle.text = "选择应用"
            TipDialog.dismiss()
        }
    }

    private fun initViews() {
        binding.sideBar.setPosition(0)
        binding.sideBar.setTextDialog(binding.tvCharacter)
        // Scans in list order and scrolls the first entry of letter group c to the top. For
        // example, with c = "B" and entries Alpha, Beta, Bravo, index 1 is shown. With no match,
        // nothing scrolls.
        binding.sideBar.setOnTouchingLetterChangedListener { i, c ->
            appList.forEachIndexed { index, appInfo ->
                // Entries not starting with a Latin letter are grouped under "#"
                val letter = if (appInfo.firstChar.toString().matches(Regex("[a-zA-Z]+"))) appInfo.firstChar.toString()
                else "#"
                if (letter == c) {
                    (binding.mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                    return@setOnTouchingLetterChangedListener
                }
            }
        }
        binding.mRecyclerView.adapter = mAdapter
        binding.mRecyclerView.addItemDecoration(StickyHeaderDecoration(mAdapter))
        binding.btnNegative.setOnClickListener { dismiss() }
        binding.btnPositive.setOnClickListener {
            // A value of -1 skips the callback, and the sheet just closes.
            if (mAdapter.selectedPosition >= 0) {
                // The adapter position indexes the same shared list, so it maps straight to the
                // chosen entry.
                onDismiss(getAppInfos()[mAdapter.selectedPosition])
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = LayoutAppListBinding.inflate(layoutInflater, null, false)
        initData()
        initViews()
        dialog.setContentView(binding.root)
        mBehavior = dialog.behavior
        // peekHeight is in pixels and only matters while collapsed; onStart expands the sheet
        // anyway.
        mBehavior.peekHeight = 200
        // Clears the container's default background so only the inflated layout's own background
        // is drawn.
        val view = dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
        view?.background = ColorDrawable(Color.TRANSPARENT)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The behavior is taken in onCreateDialog, so it exists by the time onStart runs.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val appList: MutableList<AppInfo> = ArrayList()

        fun show(fragmentManager: FragmentManager, onDismiss: (AppInfo) -> Unit) {
            AppListDialog().apply {
                this.onDismiss = onDismiss
            }.show(fragmentManager, "")
        }

        fun getAppInfos(): List<AppInfo> {
            return appList
        }
    }
}
