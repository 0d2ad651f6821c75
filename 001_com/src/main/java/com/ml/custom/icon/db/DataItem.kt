package com.ml.custom.icon.db

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a whole item can be passed in an Intent or Bundle; field names keep their
 * snake_case form as declared.
 */
@Parcelize
data class DataItem(
    val id: Long,
    val img_url: String,
    val click_type: String,
    val click_action: String,
    val label: String,
) : Parcelable {

    companion object {
        /**
         * The creation time in milliseconds becomes the id, so two items made in the same
         * millisecond share an id.
         */
        fun newData(url: String, title: String) =
            DataItem(System.currentTimeMillis(), url, "url", "", title)

        /**
         * Items compare by id and contents by full equality, so an edit that keeps the id
         * rebinds the same item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataItem>() {
            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
