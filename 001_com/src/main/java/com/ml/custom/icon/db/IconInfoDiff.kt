/*
 * Collects the fields of an IconInfo that changed between two list states, for use as a
 * RecyclerView change payload. Each setter raises changed on its first assignment, so
 * getChangePayload can tell whether any field was set. Assigning null still counts as a change.
 */
package com.ml.custom.icon.db

import android.os.Parcel
import android.os.Parcelable

class IconInfoDiff : Parcelable {
    /**
     * Once true, it stays true; nothing in this class resets it.
     */
    var changed = false
    var iconPath: String? = null
        set(value) {
            if (!changed) {
                changed = true
            }
            field = value
        }
    var appName: String? = null
        set(value) {
            if (!changed) {
                changed = true
            }
            field = value
        }
    var adapterComponentNamesSize: Int? = null
        set(value) {
            if (!changed) {
                changed = true
            }
            field = value
        }

    override fun toString(): String {
        return "[IconInfoDiff]:{changed:$changed,adapterComponentNamesSize:$adapterComponentNamesSize,iconPath:$iconPath,appName:$appName}"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Reading returns a fresh IconInfoDiff when the stored int is nonzero, and null otherwise.
     */
    companion object CREATOR : Parcelable.Creator<IconInfoDiff?> {
        override fun createFromParcel(parcel: Parcel): IconInfoDiff? {
            return if (parcel.readInt() != 0)
                IconInfoDiff()
            else null
        }

        override fun newArray(size: Int): Array<IconInfoDiff?> {
            return arrayOfNulls(size)
        }
    }

}
