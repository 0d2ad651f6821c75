/*
 * Parcelable pairing of a DataItem with a show flag, false by default.
 */
package com.ml.custom.icon.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuiderData(
    val show: Boolean = false,
    val data: DataItem
):Parcelable
