/*
 * Holds one preview plus title and the rules DiffUtil uses to match such entries.
 */
package com.ml.custom.icon.db

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

/**
 * 展示分类 分为一个一个的  预览图 + 顶部说明
 */
@Keep
data class ContributeData(val preview: String, val title: String) {
    companion object {
        /**
         * Items match only when both fields are equal, so once DiffUtil compares contents,
         * previews are already equal and the check passes; a changed title counts as a removal
         * plus an insertion.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContributeData>() {
            override fun areItemsTheSame(oldItem: ContributeData, newItem: ContributeData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ContributeData, newItem: ContributeData): Boolean {
                return oldItem.preview == newItem.preview
            }
        }
    }
}
