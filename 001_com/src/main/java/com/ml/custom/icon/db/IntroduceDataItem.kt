/*
 * Bundles banner, guider and optional user work data into one Parcelable item, which is written
 * and read field by field in the same order.
 */
package com.ml.custom.icon.db

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class IntroduceDataItem(
    val banner: BannerData,
    val guider: GuiderData,
    val userWork: UserWorkData?,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcelableCreator<BannerData>().createFromParcel(parcel)!!,
        parcelableCreator<GuiderData>().createFromParcel(parcel)!!,
        parcel.readInt().let {
            // A 0 flag means userWork was null and nothing follows it. Any other value means a
            // UserWorkData comes next.
            if (it == 0) null else UserWorkData.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        banner.writeToParcel(parcel, 0)
        guider.writeToParcel(parcel, 0)
        // The flag is written before the optional object so the reader knows whether to read it.
        parcel.writeInt(if (userWork == null) 0 else 1)
        userWork?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroduceDataItem> {
        override fun createFromParcel(parcel: Parcel): IntroduceDataItem {
            return IntroduceDataItem(parcel)
        }

        override fun newArray(size: Int): Array<IntroduceDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
