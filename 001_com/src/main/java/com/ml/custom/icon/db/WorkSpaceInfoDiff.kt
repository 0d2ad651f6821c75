package com.ml.custom.icon.db

import android.os.Parcel
import android.os.Parcelable

/**
 * Each setter sets changed on any assignment, including null. Leaving every field unset means
 * nothing differed.
 */
class WorkSpaceInfoDiff : Parcelable {
    var changed: Boolean = false
    var title: String? = null
        set(value) {
            // Once changed is true it stays true. Nothing here resets it.
            if (!changed) changed = true
            field = value
        }

    var icon: String? = null
        set(value) {
            if (!changed) changed = true
            field = value
        }

    var iconSize: Int? = null
        set(value) {
            if (!changed) changed = true
            field = value
        }

    var desc: String? = null
        set(value) {
            if (!changed) changed = true
            field = value
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a marker int is written, and none of the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkSpaceInfoDiff> {
            override fun createFromParcel(parcel: Parcel): WorkSpaceInfoDiff? {
                // A non-zero marker yields a new empty diff. A zero marker yields null.
                if (parcel.readInt() != 0) {
                    return WorkSpaceInfoDiff()
                }
                return null
            }

            override fun newArray(size: Int): Array<WorkSpaceInfoDiff?> {
                return arrayOfNulls(size)
            }
        }
    }
}
