/*
 * Lets the user edit the icon list of the currently selected workspace and pack that workspace
 * into an APK. A tap on a list item picks an app and saves its icon, a long press opens the
 * adapter configuration dialog, and the floating button appends a blank entry; icons chosen from a
 * picker or an icon pack are also saved through saveBitmap. Each edit writes back through
 * upDateData and posts an IconInfoDiff, and startObserve mirrors the latest diff into
 * _iconInfoDiff. The workspace list observer reads that mirror to alter the selected item, then
 * sorts the list in place and submits a copy to the adapter. The bottom bar's navigation button
 * checks storage permissions and then builds the APK with ApkBuilder, reporting progress in a wait
 * dialog.
 */
package com.ml.custom.icon.fragment.nav

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toFile
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialog.v3.TipDialog
import com.ml.custom.icon.R
import com.ml.custom.icon.adapter.IconInfoAdapter
import com.ml.custom.icon.databinding.FragmentEditWorkInfoIconsBinding
import com.ml.custom.icon.db.IconComponentName
import com.ml.custom.icon.db.IconInfo
import com.ml.custom.icon.db.IconInfoDiff
import com.ml.custom.icon.dialog.AppListDialog
import com.ml.custom.icon.viewmodel.UserInfoViewModel
import com.ml.custom.icon.viewmodel.WorkInfoViewModel
import com.permissionx.guolindev.PermissionX
import common.icon.kit.app.CutCornerCradleTreatment
import app.dialog.AdapterConfigDialog
import app.dialog.DialogHelper
import app.factory.IconLoader
import app.util.ImageSaver
import app.util.ImagePicker
import app.util.ResultNotifier
import app.util.animateRotation
import app.util.configure
import app.util.logMessage
import apk.builder.ApkBuilder
import apk.builder.IconInfo as BuilderIconInfo
import apk.builder.Project
import eventbus.poster.LiveEventPoster
import dagger.hilt.android.AndroidEntryPoint
import extension.time.toTimeString
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.apache.commons.io.FileUtils

@AndroidEntryPoint
class EditWorkInfoIconsFragment :
    Hilt_EditWorkInfoIconsFragment() {

    companion object {

        /**
         * Sort orders kept in sortType; any value other than SORT_ASC sorts descending by appName.
         */
        const val SORT_DESC = 0
        const val SORT_ASC = 1
        /**
         * Attaches an empty arguments bundle; newInstance returns the same thing.
         */
        fun createFragment(): EditWorkInfoIconsFragment {
            return EditWorkInfoIconsFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }

        @JvmStatic
        fun newInstance() = createFragment()


    }

    @Inject
    lateinit var themePreferencesManager: IconLoader

    lateinit var mIconInfoAdapter: IconInfoAdapter
    private val workInfoViewModel by activityViewModels<WorkInfoViewModel>()

    private val userViewModel by activityViewModels<UserInfoViewModel>()
    /**
     * Index of the item being edited in the sorted list, or -1 when none is selected; saveBitmap,
     * showAdapterDialog and showAppListDialog index iconInfoList with it, so they need a value of
     * 0 or more.
     */
    var currentHandingIconInfoPosition = MutableLiveData(-1)
    /**
     * Plain copy of the last diff posted to iconInfoDiff, set by startObserve, so the list
     * observer can read it without observing.
     */
    private var _iconInfoDiff: IconInfoDiff = IconInfoDiff()
    private val iconInfoDiff = MutableLiveData(_iconInfoDiff)
    /**
     * Starts as an empty local list, then the list observer rebinds it to the workspace's own
     * list.
     */
    private var iconInfoList = mutableListOf<IconInfo>()

    /**
     * The initial value SORT_DESC makes the first emission sort descending.
     */
    private val sortType = MutableLiveData(SORT_DESC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        arguments?.let {
            val title = EditWorkInfoIconsFragmentArgs.fromBundle(it).title
        }
    }

    /**
     * Packing starts only when both storage permissions are granted; otherwise a toast lists the
     * denied ones.
     */
    private fun checkPermissionAndPack() {
        //检查读写权限
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "Core fundamental are based on these permissions", "OK", "Cancel")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "You need to allow these permissions in Settings $deniedList", "OK", "Cancel")
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    doPack()
                } else {
                    Toast.makeText(requireContext(), "These permissions are denied: $deniedList", Toast.LENGTH_LONG).show()
                }
            }
    }

    private fun doPack() {
        // Requires a selected workspace; the !! throws if there is none.
        val workSpaceInfo = workInfoViewModel.getWorkSpaceInfoAt()!!
        val waitDialog = TipDialog.showWait(requireActivity() as AppCompatActivity, "打包ing...")
        val project = Project().apply {
            // App Name
            name = workSpaceInfo.versionInfo.name
            // package Name
            pkg = "com.pelmevex.icon.${workSpaceInfo.versionInfo.pkg}"
            // Adaptive icon shape
            scale = workSpaceInfo.versionInfo.scale
            // versionCode, versionName is the same
            versionCode = workSpaceInfo.versionInfo.version.toString()
            versionName = versionCode
            // Launch bitmap,use this as prepare launch image
            launchBitmap = BitmapFactory.decodeFile(workSpaceInfo.versionInfo.icon);
            // Add icons

            for (info in workSpaceInfo.iconList) {
                // Icons with no adapter component names are left out of the build.
                if (info.adapterComponentNames.isNotEmpty()) {
                    iconList.add(BuilderIconInfo().apply {
                        info.adapterComponentNames.forEach {
                            adapterComponentNames.add(ComponentName(it.packageName, it.className))
                        }
                        appName = info.appName
                        // Builder icon names get a leading underscore, so "clock" becomes
                        // "_clock".
                        iconName = "_${info.iconName}"
                        iconPath = info.iconPath
                    }
                    )
                }
            }
        }

        //Start Build
        ApkBuilder(
            project,
            requireContext()
        )
            .build(this, callback = { p, cause ->
                logMessage("${p.first}-${p.second}")
                requireActivity().runOnUiThread {
                    // On an error the wait dialog is closed and an error tip is shown; the block
                    // returns only when TipDialog.show returns non-null, otherwise the progress
                    // check below still runs.
                    if (cause != null) {
                        waitDialog.setMessage(p.second);
                        waitDialog.doDismiss()
                        TipDialog.show(
                            requireActivity() as AppCompatActivity,
                            p.second,
                            TipDialog.TYPE.ERROR
                        )?.let { return@runOnUiThread }
                    }
                    // A progress value of exactly 100 counts as finished; anything else only
                    // updates the wait message.
                    if (p.first == 100) {
                        waitDialog.doDismiss()
                        DialogHelper.showPackDoneDialog(requireActivity(), p)
                    } else {
                        waitDialog.setMessage(p.second);
                    }
                }
            })
    }

    /**
     * Writes a new PNG for the selected item and points its iconPath at it. For example, a fileDir
     * of "/w", an iconName of "clock" and a time of 1700000000000 give
     * "/w/clock_1700000000000.png". The old file is deleted first, and nothing happens when no
     * workspace is selected.
     */
    private fun saveBitmap(obj: Any) {
        if (workInfoViewModel.getWorkSpaceInfoAt() != null) {
            val info = iconInfoList[currentHandingIconInfoPosition.value!!]
            val pathNew =
                workInfoViewModel.getWorkSpaceInfoAt()!!.fileDir + File.separator + info.iconName + "_" + System.currentTimeMillis() + ".png"

            val dstFile = File(pathNew)
            val fileFormOldPath = File(info.iconPath)
            if (fileFormOldPath.exists()) {
                fileFormOldPath.delete()
            }
            if (dstFile.exists()) {
                dstFile.delete()
            }

            when (obj) {
                is Uri -> {
                    // androidx toFile throws IllegalArgumentException for any Uri whose scheme is
                    // not file.
                    FileUtils.copyFile(obj.toFile(), dstFile)
                }

                is Drawable -> {
                    ImageSaver.saveDrawableAsPng(obj, dstFile)
                }
            }
            // Set after the write so the item never points at a file that has not been created
            // yet.
            info.iconPath = dstFile.absolutePath
            // rebuild icon list
            upDateData()
        }
    }

    private fun setUpBottomAppBarShapeAppearance() {
        val fab = fragmentBinding.fabAddIcon
        val shapeAppearanceModel = fab.shapeAppearanceModel
        // A FAB with cut bottom corners gets a cut cradle in the bar's top edge; any other FAB
        // shape gets the standard rounded cradle, both using the bar's own margin, radius and
        // offset.
        val topEdge =
            if (shapeAppearanceModel.bottomLeftCorner is CutCornerTreatment
                && shapeAppearanceModel.bottomRightCorner is CutCornerTreatment
            ) {
                CutCornerCradleTreatment(
                    fragmentBinding.mBottomAppBar.fabCradleMargin,
                    fragmentBinding.mBottomAppBar.fabCradleRoundedCornerRadius,
                    fragmentBinding.mBottomAppBar.cradleVerticalOffset
                )
            } else BottomAppBarTopEdgeTreatment(
                fragmentBinding.mBottomAppBar.fabCradleMargin,
                fragmentBinding.mBottomAppBar.fabCradleRoundedCornerRadius,
                fragmentBinding.mBottomAppBar.cradleVerticalOffset
            )
        (fragmentBinding.mBottomAppBar.background as MaterialShapeDrawable).apply {
            // Rounds the top corners to 25 and squares the bottom corners while keeping the rest
            // of the current shape.
            this.shapeAppearanceModel =
                this.shapeAppearanceModel.toBuilder()
                    .setTopRightCornerSize(25f)
                    .setTopLeftCorner(CornerFamily.ROUNDED, 25f)
                    .setBottomLeftCornerSize(0f)
                    .setBottomRightCornerSize(0f)
                    .setTopEdge(topEdge)
                    .build()

        }
    }

    private fun setUpBottomMenu() {
        // navigation button starts packing
        fragmentBinding.mBottomAppBar.setNavigationOnClickListener {
            checkPermissionAndPack()
        }
        fragmentBinding.mBottomAppBar.apply {
            setNavigationContentDescription("打包\uD83D\uDCE6")
            setNavigationIcon(R.drawable.ic_baseline_done_all_32)
        }
        // Runs after the navigation icon is set, and reads the FAB's shape, so the binding must
        // already be inflated.
        setUpBottomAppBarShapeAppearance()
    }

    private fun showAdapterDialog() {
        val info = iconInfoList[currentHandingIconInfoPosition.value!!]
        AdapterConfigDialog.showAdapterDialog(
            requireActivity() as AppCompatActivity,
            info,
            themePreferencesManager,
        ) {
            upDateData()
            iconInfoDiff.postValue(IconInfoDiff().apply {
                adapterComponentNamesSize = 0
            })
        }
    }

    private fun showAppListDialog() {
        AppListDialog.show(childFragmentManager) {
            // The position is read when the app is picked, not when the dialog opens.
            val info = iconInfoList[currentHandingIconInfoPosition.value!!]
            val launchIntent =
                requireContext().packageManager.getLaunchIntentForPackage(it.packageName!!)
            val componentName = launchIntent?.component
            // If the picked package has no launch intent, the item's existing component names are
            // kept.
            if (componentName != null) {
                info.adapterComponentNames.clear()
                info.adapterComponentNames.add(
                    IconComponentName(
                        componentName.packageName,
                        componentName.className
                    )
                )
            }

            info.appName = it.appName.toString()
            // The new iconName must be set before saveBitmap, because it becomes part of the new
            // file name.
            info.iconName = System.currentTimeMillis().toTimeString()
            info.pkg = it.packageName.toString()
            info.startActivity = it.className.toString()
            saveBitmap(it.appIcon!!)
            // force  update icon pack
            iconInfoDiff.postValue(IconInfoDiff().apply {
                iconPath = ""
                appName = ""
                adapterComponentNamesSize = 0
            })
        }
    }

    private fun upDateData() {
        // Requires selectedIndex to hold a value. A null here throws.
        val selectedIndex = workInfoViewModel.selectedIndex.value!!
        // Hands the edited workspace back to the view model at the selected index.
        workInfoViewModel.updateWorkSpaceInfoAt(selectedIndex)
    }

    override fun initData() {
        super.initData()
        mIconInfoAdapter = IconInfoAdapter(
            this,
            workInfoViewModel,
            currentHandingIconInfoPosition,
            iconInfoDiff,
            themePreferencesManager
        )
        mIconInfoAdapter.config {
            // Each click records the position first, because the dialogs read it through
            // currentHandingIconInfoPosition.
            doOnItemClick { view, _, i ->
                currentHandingIconInfoPosition.value = i
                showAppListDialog()
            }
            doOnItemLongClick { view, _, i ->
                currentHandingIconInfoPosition.value = i
                showAdapterDialog()
                // Returning true consumes the long press so it is not also handled as a click.
                true
            }
        }
        fragmentBinding.recyclerView.apply {
            adapter = mIconInfoAdapter
            setHasFixedSize(true)
        }

        // Sorts iconInfoList in place by appName and submits a copy, so the adapter gets a new
        // list instance. For example, "b", "a", "c" becomes a, b, c under SORT_ASC and c, b, a
        // otherwise.
        sortType.observe(this) {
            when (it) {
                SORT_ASC -> {
                    if (iconInfoList.size > 1) {
                        iconInfoList.sortWith { o1, o2 ->
                            compareValues(
                                o1.appName,
                                o2.appName
                            )
                        }
                    }
                }

                else -> {
                    if (iconInfoList.size > 1) {
                        iconInfoList.sortWith { o1, o2 ->
                            compareValues(
                                o2.appName,
                                o1.appName
                            )
                        }
                    }
                }
            }
            mIconInfoAdapter.submitList(iconInfoList.toList())
        }
        workInfoViewModel.observeWorkSpaceInfoList(this) {
            val workSpaceInfo = workInfoViewModel.getWorkSpaceInfoAt()

            if (workSpaceInfo != null) {
                // Uses the adapter's current list with the same index, because that list holds the
                // same item objects, in the same sorted order, as iconInfoList.
                if (currentHandingIconInfoPosition.value!! >= 0) {
                    val info = mIconInfoAdapter.currentList[currentHandingIconInfoPosition.value!!]
                    // Each diff field that was set in the last posted diff changes the matching
                    // property of the selected item: the name or path is replaced with the current
                    // time, or an empty component name is appended.
                    if (_iconInfoDiff.appName != null) {
                        info.appName = System.currentTimeMillis().toString()
                    }
                    if (_iconInfoDiff.iconPath != null) {
                        info.iconPath = System.currentTimeMillis().toString()
                    }
                    if (_iconInfoDiff.adapterComponentNamesSize != null) {
                        info.adapterComponentNames.add(
                            IconComponentName()
                        )
                    }
                }
                // Takes the workspace list by reference and sorts it in place by appName, in the
                // order last chosen (SORT_DESC by default). Later appends through iconInfoList
                // therefore go into the workspace's own list.
                launch {
                    iconInfoList = (workSpaceInfo.iconList)
                    if (iconInfoList.size > 1) {
                        iconInfoList.sortWith { o1, o2 ->
                            if (sortType.value == SORT_ASC) compareValues(o1.appName, o2.appName)
                            else compareValues(
                                o2.appName,
                                o1.appName
                            )
                        }
                    }
                    // Submits a copy of the list just sorted, since iconInfoList and
                    // workSpaceInfo.iconList are the same object.
                    mIconInfoAdapter.submitList(workSpaceInfo.iconList.toList())
                }

            }
        }

    }

    override fun initView() {
        super.initView()
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        fragmentBinding.fabAddIcon.setOnClickListener {
            // postValue is asynchronous, so the reset to -1 takes effect only on a later
            // main-thread pass.
            currentHandingIconInfoPosition.postValue(-1)
            fragmentBinding.fabAddIcon.animateRotation()
            // Once the observer has rebound iconInfoList, the blank entry goes straight into the
            // workspace's list before it is saved.
            iconInfoList.add(IconInfo())
            upDateData()
            iconInfoDiff.postValue(IconInfoDiff().apply {
                iconPath = ""
                appName = ""
                adapterComponentNamesSize = 0
            })
        }
        setUpBottomMenu()

        /*
            // 是可以接受图标包直接回复数据了
        */
        LiveEventBus
            .get(LiveEventPoster.CHANGE_ICON_FROM_ICON_PACK, Drawable::class.java)
            .observe(this) {
                logMessage("EventBus.subscribe  CHANGE_ICON_FROM_ICON_PACK")
                saveBitmap(it)
                iconInfoDiff.postValue(IconInfoDiff().apply {
                    iconPath = ""
                })
            }
    }


    /**
     * Inflates this fragment's layout binding from the fragment's layout inflater.
     */
    override fun getViewBinding() = FragmentEditWorkInfoIconsBinding.inflate(layoutInflater)


    override fun startObserve() {
        super.startObserve()

        // Keeps _iconInfoDiff equal to the last diff posted, which the list observer reads on its
        // next emission.
        iconInfoDiff.observe(this) {
            _iconInfoDiff = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // add icon result
        val handlerNotifier: ResultNotifier = configure {
            setUriCallback {
                if (it.second == ImagePicker.getRequestCode()) {
                    saveBitmap(it.first)
                    iconInfoDiff.postValue(IconInfoDiff().apply {
                        iconPath = ""
                    })
                }
            }

            setStringCallback {

            }


        }
        // ImagePicker decides from the request and result codes whether to call the notifier.
        ImagePicker.handleActivityResult(
            requestCode,
            resultCode,
            data,
            requireContext(),
            handlerNotifier
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu's hidden setOptionalIconsVisible method is called by reflection so overflow
        // items show their icons; if the method is missing, the error is logged and the menu is
        // still inflated.
        runCatching {
            val m = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.java)
            m.isAccessible = true
            m.invoke(menu, true)
        }.onFailure { e ->
            logMessage("${e.message}")
        }
        inflater.inflate(R.menu.menu_sort_icons, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The sort items post a new sortType, which reruns the sortType observer in initData.
        when (item.itemId) {
            R.id.sort_asc -> {
                sortType.postValue(SORT_ASC)
            }

            R.id.sort_desc -> {
                sortType.postValue(SORT_DESC)
            }


            // Up is the activity's to handle.
            android.R.id.home -> {
            }

            else -> {
                // 别急,马上来
                showToast("别急,马上来")
            }

        }
        // The result comes from the superclass, including for items handled here.
        return super.onOptionsItemSelected(item)
    }
}
