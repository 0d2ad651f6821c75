/*
 * Parcelable banner settings: a visibility flag defaulting to false, scroll duration, and items.
 */
package com.ml.custom.icon.db

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BannerData(val show: Boolean = false,
                      val scroll_duration: Int,
                      val data: List<DataItem>): Parcelable
