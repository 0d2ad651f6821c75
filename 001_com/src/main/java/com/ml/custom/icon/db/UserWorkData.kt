/*
 * Carries a show flag and a DataItem list across a Parcel, with each field written and read by
 * hand in the same order.
 */
package com.ml.custom.icon.db

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UserWorkData(
    val show: Boolean = false,
    val data: List<DataItem>
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: the flag as an int, then the count, then
     * the items, so a count of 2 reads two DataItems.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        arrayListOf<DataItem>().also {
            val length = parcel.readInt()
            for (i in 0 until length) {
                it.add(parcelableCreator<DataItem>().createFromParcel(parcel))
            }
        }
    )

    /**
     * Each item is written with flags 0 and read back through DataItem's Parcelable creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserWorkData> {
        override fun createFromParcel(parcel: Parcel): UserWorkData {
            return UserWorkData(parcel)
        }

        override fun newArray(size: Int): Array<UserWorkData?> {
            return arrayOfNulls(size)
        }
    }


}
