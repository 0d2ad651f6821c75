/*
 * Shows a bottom sheet for editing the workspace entry that the activity-scoped WorkInfoViewModel
 * reports as selected. onCreateDialog inflates the binding and then calls initData, which binds
 * the entry to the views and wires the click listeners. Each text label opens an input dialog, and
 * its positive button writes into the entry and persists it through updateWorkSpaceInfo. Icon
 * changes go through ImagePicker: onActivityResult receives the picked Uri and saveBitmap copies
 * it into the workspace directory. The binding must be assigned before initData runs, and
 * mBehavior must be set before onStart.
 */
package com.ml.custom.icon.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.TextView
import androidx.core.net.toFile
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.dialog.DialogHelper
import app.ui.binding.IconBinder
import app.util.ImagePicker
import app.util.configure
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ml.custom.icon.R
import com.ml.custom.icon.databinding.ItemWorkInfoEditBinding
import com.ml.custom.icon.db.WorkSpaceInfo
import com.ml.custom.icon.viewmodel.UserInfoViewModel
import com.ml.custom.icon.viewmodel.WorkInfoViewModel
import com.pelmevex.basewheel.dialog.InputDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class EditWorkInfoBottomSheetFragment : Hilt_EditWorkInfoBottomSheetFragment() {
    companion object {
        /**
         * Creates a fresh instance each call and shows it under a fixed tag; the empty apply block
         * sets no arguments.
         */
        fun show(activity: FragmentActivity) {
            EditWorkInfoBottomSheetFragment().apply {
            }.let {
                it.show(activity.supportFragmentManager, "EditWorkInfoBottomSheetFragment")
            }
        }
    }

    /**
     * Both view models are scoped to the activity, so the selection and list are shared with the
     * host rather than owned by this sheet.
     */
    private val workInfoViewModel by activityViewModels<WorkInfoViewModel>()
    private val userInfoViewModel by activityViewModels<UserInfoViewModel>()
    /**
     * Kept as a field because saveBitmap runs later from onActivityResult, outside the scope of
     * initData's local variable.
     */
    private var selectedWorkSpaceInfo: WorkSpaceInfo? = null

    private fun initData() {
        // Assigns both the local, which is smart-cast to non-null inside the if, and the field
        // used by saveBitmap.
        val selectedWorkSpaceInfo = workInfoViewModel.getWorkSpaceInfoAt().also { this.selectedWorkSpaceInfo = it }
        if (selectedWorkSpaceInfo != null) {
            IconBinder.bindWorkInfoEdit(binding, selectedWorkSpaceInfo)
            binding.thirdLabel.setOnClickListener {
                showInputDialog(
                    it as TextView,
                    selectedWorkSpaceInfo
                )
            }
            // The version label goes through getUserInfo: the dialog opens from the
            // second-argument lambda, or from the result callback when appAvailable is true, and
            // the help dialog is shown otherwise.
            binding.fifthLabel.setOnClickListener { view ->
                userInfoViewModel.getUserInfo(
                    workInfoViewModel.workSpaceInfos, {
                        showInputDialog(
                            view as TextView,
                            selectedWorkSpaceInfo
                        )
                    }
                ) { _, _, appAvailable ->
                    if (appAvailable) {
                        showInputDialog(
                            view as TextView,
                            selectedWorkSpaceInfo
                        )
                    } else {
                        DialogHelper.showHelpDialog(requireContext())
                    }
                }
            }
            binding.eighthLabel.setOnClickListener {
                showInputDialog(
                    it as TextView,
                    selectedWorkSpaceInfo
                )
            }
            binding.cvLaunch.setOnClickListener {
                ImagePicker.openImagePicker(this)
            }
            // Delegates to sixthLabel, so both labels edit the description.
            binding.seventhLabel.setOnClickListener {
                binding.sixthLabel.performClick()
            }
            binding.sixthLabel.setOnClickListener {
                showInputDialog(
                    it as TextView,
                    selectedWorkSpaceInfo
                )
            }
            binding.firstLabel.setOnClickListener {
                showInputDialog(
                    it as TextView,
                    selectedWorkSpaceInfo
                )
            }
            // The scale dialog edits versionInfo of the captured entry, and its callback persists
            // that same object; gating matches the version label.
            binding.ivScale.setOnClickListener {
                userInfoViewModel.getUserInfo(
                    workInfoViewModel.workSpaceInfos, {
                        DialogHelper.showEditScaleDialog(
                            requireContext(), selectedWorkSpaceInfo.versionInfo
                        ) {
                            workInfoViewModel.updateWorkSpaceInfo(selectedWorkSpaceInfo)
                        }
                    }
                ) { _, _, appAvailable ->
                    if (appAvailable) {
                        DialogHelper.showEditScaleDialog(
                            requireContext(), selectedWorkSpaceInfo.versionInfo
                        ) {
                            workInfoViewModel.updateWorkSpaceInfo(selectedWorkSpaceInfo)
                        }
                    } else {
                        DialogHelper.showHelpDialog(requireContext())
                    }
                }
            }
            // Deletion acts on whatever the view model considers selected, then the sheet closes.
            binding.btnDelete.setOnClickListener {
                workInfoViewModel.deleteSelectedWorkSpaceInfo()
                dismiss()
            }
        } else {
            // With no selected entry the sheet closes at once; the observer below is registered in
            // either case.
            dismiss()
        }
        // Re-reads the selection on every list change and rebinds only the views; the listeners
        // keep the entry captured above, and the field is not refreshed.
        workInfoViewModel.observeWorkSpaceInfoList(owner = this) {
            val workSpaceInfo = workInfoViewModel.getWorkSpaceInfoAt()
            if (workSpaceInfo != null) {
                IconBinder.bindWorkInfoEdit(binding, workSpaceInfo)
            }
        }
    }

    /**
     * Maps each editable label's id to the dialog title and message. showInputDialog looks up the
     * clicked view here with !!, so every label routed to it must have an entry.
     */
    private val inputMessagePair = mapOf(
        R.id.firstLabel to Pair("修改工程名称", "当前工程的名字"),
        R.id.thirdLabel to Pair("修改包名", "输出apk的包名，只支持字母和.组合"),
        R.id.fifthLabel to Pair("修改app版本", "输出apk的版本号"),
        R.id.eighthLabel to Pair("修改App名称", "输出apk的名称"),
        R.id.sixthLabel to Pair("修改描述", "项目的描述信息")
    )

    private fun saveBitmap(fromFile: Uri) {
        selectedWorkSpaceInfo?.let {
            // Uses a timestamped name so each pick gets a new path; for example, fileDir "/w" at
            // time 12345 gives "/w/icon_12345.png".
            val iconPath =
                it.fileDir + File.separator + "icon_" + System.currentTimeMillis() + ".png"
            val toFile = File(iconPath)
            // copyTo is called without overwrite and throws if the target exists, so any leftover
            // file is removed first.
            if (toFile.exists()) {
                toFile.delete()
            }
            val oldFile = File(it.versionInfo.icon)
            if (oldFile.exists()) {
                oldFile.delete()
            }
            // toFile only accepts file-scheme Uris and throws for any other scheme.
            fromFile.toFile().copyTo(toFile)
            it.versionInfo.icon = toFile.absolutePath
            workInfoViewModel.updateWorkSpaceInfo(it)
        }
    }

    lateinit var binding: ItemWorkInfoEditBinding

    internal fun showInputDialog(
        view: TextView,
        selectedWorkSpaceInfo: WorkSpaceInfo
    ) {
        // Throws if the view id is missing from inputMessagePair.
        val pair = inputMessagePair[view.id]!!
        InputDialogBuilder(requireActivity()).apply {
            setTitle(pair.first)
            setMessage(pair.second)
            // Writes the edited text to the field chosen by view id. The version is parsed as
            // Long, so "12" sets 12 and blank or non-numeric input leaves it unchanged; the entry
            // is persisted either way.
            setPositiveListener { _, _ ->
                val s = this.editText?.text.toString()
                when (view.id) {
                    R.id.firstLabel -> selectedWorkSpaceInfo.title = s
                    R.id.thirdLabel -> selectedWorkSpaceInfo.versionInfo.pkg = s
                    R.id.sixthLabel -> selectedWorkSpaceInfo.desc = s
                    R.id.fifthLabel -> s.toLongOrNull()?.let { selectedWorkSpaceInfo.versionInfo.version = it }
                    R.id.eighthLabel -> selectedWorkSpaceInfo.versionInfo.name = s
                }
                workInfoViewModel.updateWorkSpaceInfo(selectedWorkSpaceInfo)
            }
            setInputViewListener { inputLayout, inputEditText ->
                inputLayout.hint = "请填写内容"
                inputEditText.maxLines = 10
                // Caps input at 10 characters regardless of field.
                inputEditText.filters = arrayOf(InputFilter.LengthFilter(10))
                inputEditText.inputType = when (view.id) {
                    R.id.fifthLabel -> InputType.TYPE_CLASS_NUMBER
                    R.id.thirdLabel -> InputType.TYPE_CLASS_TEXT
                    else -> InputType.TYPE_CLASS_TEXT
                }
                // The package field is prefilled from pkg and shows a prefix only as decoration;
                // the prefix is not part of the saved text. Other fields are prefilled from the
                // label's current text.
                if (view.id == R.id.thirdLabel) {
                    inputEditText.setText(selectedWorkSpaceInfo.versionInfo.pkg)
                    inputLayout.prefixText = "com.pelmevex.icon."
                } else {
                    inputEditText.setText(view.text.toString())
                    inputLayout.prefixText = ""
                }
            }
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are recognised by the Uri callback's request code matching ImagePicker's
        // own, and only then does saveBitmap run; string results are ignored.
        ImagePicker.handleActivityResult(
            requestCode,
            resultCode,
            data,
            requireContext(),
            notifier = configure {
                setUriCallback {
                    if (it.second == ImagePicker.getRequestCode()) {
                        // 是图片选择
                        saveBitmap(it.first)
                    }
                }
                setStringCallback {

                }
            })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // binding is assigned inside apply so that initData, which reads it, can run before
        // inflate returns.
        binding = ItemWorkInfoEditBinding.inflate(layoutInflater, null, false).apply {
            binding = this
            initData()
        }

        contentDialog.setContentView(binding.root)
        mBehavior = contentDialog.behavior
        // Peek height is in pixels; onStart expands the sheet anyway.
        mBehavior.peekHeight = 200
        return contentDialog
    }

    lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Runs after onCreateDialog, so mBehavior is already initialised when the sheet is forced to
     * the expanded state.
     */
    override fun onStart() {
        super.onStart()
        //初始状态为展开状态
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mBehavior.isFitToContents = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
