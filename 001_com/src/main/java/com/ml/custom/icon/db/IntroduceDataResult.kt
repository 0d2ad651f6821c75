/*
 * Pairs a version number with one IntroduceDataItem and carries both through a Parcel. The version
 * is written first, and then the item's own writer is called.
 */
package com.ml.custom.icon.db

import android.os.Parcel
import android.os.Parcelable

data class IntroduceDataResult(
    val version: Long,
    val data: IntroduceDataItem,
): Parcelable {
    /**
     * Reads the version before the item, matching writeToParcel. Swapping the order would misread
     * both values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        IntroduceDataItem.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(version)
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroduceDataResult> {
        override fun createFromParcel(parcel: Parcel): IntroduceDataResult {
            return IntroduceDataResult(parcel)
        }

        override fun newArray(size: Int): Array<IntroduceDataResult?> {
            return arrayOfNulls(size)
        }
    }
}
