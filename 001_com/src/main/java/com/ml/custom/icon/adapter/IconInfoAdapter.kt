/*
 * A diffing list adapter for the IconInfo rows of the selected workspace. Each row button first
 * writes its row position into currentHandingIconInfoPosition, so code observing it knows which
 * icon a later pick or dialog applies to. Delete removes the entry from the workspace's iconList,
 * deletes its file, resets the position to -1 and saves through workInfoViewModel. The name and
 * adapter dialogs save the workspace at selectedIndex and post an IconInfoDiff to iconInfoDiff.
 * Partial rebinds carry a "diff" Bundle so IconBinder redraws only the changed fields.
 */
package com.ml.custom.icon.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ml.custom.icon.databinding.ItemIconInfoBinding
import com.ml.custom.icon.db.IconInfo
import com.ml.custom.icon.db.IconInfoDiff
import com.ml.custom.icon.viewmodel.WorkInfoViewModel
import com.pelmevex.basewheel.adapter.BaseRVAdapterWithDiff
import com.pelmevex.basewheel.adapter.ViewHolder
import com.pelmevex.basewheel.dialog.InputDialogBuilder
import app.dialog.AdapterConfigDialog
import app.factory.IconLoader
import app.ui.binding.IconBinder
import app.util.ImagePicker
import java.io.File
import org.apache.commons.io.FileUtils

class IconInfoAdapter(
    val fragment: Fragment,
    val workInfoViewModel: WorkInfoViewModel,
    val currentHandingIconInfoPosition: MutableLiveData<Int>,
    val iconInfoDiff: MutableLiveData<IconInfoDiff>,
    val themePreferencesManager: IconLoader,
) : BaseRVAdapterWithDiff<IconInfo, ItemIconInfoBinding>(IconInfo.DIFF_CALLBACK) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemIconInfoBinding =
        ItemIconInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)


    /**
     * A full bind draws every field. The click listeners are attached separately in onBindItem.
     */
    override fun bind(holder: ViewHolder<ItemIconInfoBinding>, data: IconInfo, position: Int) {
        super.bind(holder, data, position)
        IconBinder.bindIconInfo(holder.binding, data)
    }

    override fun onBindItem(
        holder: ViewHolder<ItemIconInfoBinding>,
        data: IconInfo,
        position: Int
    ) {
        super.onBindItem(holder, data, position)
        holder.binding.run {
            ivDelete.setOnClickListener {
                // The position is read at click time rather than bind time, so it stays correct
                // after rows move, and NO_POSITION ends the click.
                val position = holder.absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
                val workSpaceInfo = workInfoViewModel.getWorkSpaceInfoAt() ?: return@setOnClickListener
                val itemList = workSpaceInfo.iconList
                // This indexes the workspace's iconList, not currentList, so it relies on both
                // lists keeping the same order.
                val iconInfo = itemList[position]
                itemList.remove(iconInfo)
                // deleteQuietly does not throw when the file is missing or cannot be removed.
                FileUtils.deleteQuietly(File(iconInfo.iconPath))
                // Posting -1 stops the tracked position from pointing at the removed row.
                currentHandingIconInfoPosition.postValue(-1)
                workInfoViewModel.updateWorkSpaceInfo(workSpaceInfo)
            }
            ivIcon.setOnClickListener {
                // The row is recorded before the picker opens, so the target is set when the pick
                // result is handled.
                holder.absoluteAdapterPosition.also { position ->
                    currentHandingIconInfoPosition.postValue(position)
                }
                ImagePicker.pickImageForFragment(fragment, ImagePicker.getRequestCode())
            }
            ivEdit.setOnClickListener {
                // NO_POSITION (a holder on its way out) has no row to act on.
                holder.absoluteAdapterPosition.takeIf { it >= 0 }?.also { position ->
                    currentHandingIconInfoPosition.postValue(position)
                    showEditNameDialog(currentList[position])
                }
            }
            ivAdapter.setOnClickListener {
                holder.absoluteAdapterPosition.takeIf { it >= 0 }?.also { position ->
                    currentHandingIconInfoPosition.postValue(position)
                    showAdapterDialog(currentList[position])
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder<ItemIconInfoBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind. Otherwise the first payload is treated as a Bundle,
        // and only its "diff" entry allows a partial redraw; without that entry the row is fully
        // rebound.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 处理局部刷新
            val bundle = payloads[0] as Bundle
            val diff = bundle.getParcelable<IconInfoDiff>("diff")
            if (diff != null) {
                IconBinder.bindIconInfoDiff(holder.binding, diff)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    fun showAdapterDialog(info: IconInfo) {
        AdapterConfigDialog.showAdapterDialog(
            fragment.requireActivity() as AppCompatActivity,
            info,
            themePreferencesManager,
            onOkClick = {
                workInfoViewModel.updateWorkSpaceInfoAt(workInfoViewModel.selectedIndex.value!!)
                iconInfoDiff.postValue(IconInfoDiff().apply { adapterComponentNamesSize = 0 })
            })
    }

    /**
     * The dialog is prefilled with the current app name and edits the IconInfo in place once it is
     * confirmed.
     */
    fun showEditNameDialog(info: IconInfo) {
        val builder = InputDialogBuilder(fragment.requireActivity())
        builder.setTitle("编辑App名字")
        builder.setMessage("此功能仅为了适配本机未安装的应用")
        builder.setInputViewListener { inputLayout, iv ->
            inputLayout.hint = "请填写内容"
            iv.maxLines = 10
            iv.setText(info.appName)
        }
        builder.setPositiveListener { _, _ ->
            val text = builder.editText?.text.toString()
            info.appName = text
            // The new iconName is the current millisecond count in hex, so 1700000000000 becomes
            // 18bcfe56800.
            info.iconName = System.currentTimeMillis().toString(16)
            // As with the adapter dialog, this throws if selectedIndex has no value.
            workInfoViewModel.updateWorkSpaceInfoAt(workInfoViewModel.selectedIndex.value!!)
            iconInfoDiff.postValue(IconInfoDiff().apply {
                appName = ""
            })
        }
        builder.show()
    }

}
