/*
 * Shows WorkSpaceInfo items in a RecyclerView with list diffing, taking the view model's list
 * once, at construction. A full bind runs the base class bind and then fills the whole row through
 * IconBinder. A partial bind reads a WorkSpaceInfoDiff from the "diff" key of the first Bundle
 * payload and applies only that diff, falling back to a full bind when the key gives nothing.
 */
package com.ml.custom.icon.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.IconBinder
import app.util.logMessage
import com.ml.custom.icon.databinding.ItemWorkInfoDisplayBinding
import com.ml.custom.icon.db.WorkSpaceInfo
import com.ml.custom.icon.db.WorkSpaceInfoDiff
import com.ml.custom.icon.viewmodel.WorkInfoViewModel
import com.pelmevex.basewheel.adapter.BaseRVAdapterWithDiff
import com.pelmevex.basewheel.adapter.ViewHolder

class WorkInfoAdapter(fragmentActivity: FragmentActivity, val viewModel: WorkInfoViewModel): BaseRVAdapterWithDiff<WorkSpaceInfo, ItemWorkInfoDisplayBinding>(
    WorkSpaceInfo.DIFF_CALLBACK) {

    /**
     * Base bind runs first, then the row is filled from the whole item.
     */
    override fun bind(holder: ViewHolder<ItemWorkInfoDisplayBinding>, data: WorkSpaceInfo, position: Int) {
        super.bind(holder, data, position)
        IconBinder.bindWorkInfoDisplay(holder.binding, data)
    }

    /**
     * Not attached to the parent, since RecyclerView adds the row itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemWorkInfoDisplayBinding {
        return ItemWorkInfoDisplayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindItem(holder: ViewHolder<ItemWorkInfoDisplayBinding>, data: WorkSpaceInfo, position: Int) {
        super.onBindItem(holder, data, position)
    }

    override fun onBindViewHolder(
        holder: ViewHolder<ItemWorkInfoDisplayBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read, and it is assumed to be a Bundle; any other type
            // fails the cast.
            // Partial update: apply only the changed fields carried in the payload
            (payloads[0] as Bundle).getParcelable<WorkSpaceInfoDiff>("diff")?.let { diff ->
                IconBinder.bindWorkInfoDisplayDiff(holder.binding, diff)
            } ?:super.onBindViewHolder(holder, position, payloads)
        }
    }

    init {
        logMessage("init :${viewModel.workSpaceInfos.size}", "WorkInfoFragment")
        // The view model's list is read only here, so this adapter sees it only through this one
        // submission.
        submitList(viewModel.workSpaceInfos)
    }
}
