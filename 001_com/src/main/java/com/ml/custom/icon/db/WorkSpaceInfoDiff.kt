/*
 * Carries the new values of whichever workspace fields changed, for use as a RecyclerView change
 * payload. Each setter flips changed to true on any assignment, even of null or an equal value, so
 * callers set only the fields that really differ. An instance crosses a Parcel as a marker int
 * followed by the fields and the changed flag, and CREATOR reads them back in the same order.
 */
package com.ml.custom.icon.db

import android.os.Parcel
import android.os.Parcelable

class WorkSpaceInfoDiff : Parcelable {
    var changed: Boolean = false
    var title: String? = null
        set(value) {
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
     * A marker int, then the fields and changed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(title)
        parcel.writeString(icon)
        // writeValue is used instead of writeInt so that a null iconSize comes back as null after
        // the round trip.
        parcel.writeValue(iconSize)
        parcel.writeString(desc)
        parcel.writeInt(if (changed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkSpaceInfoDiff> {
            override fun createFromParcel(parcel: Parcel): WorkSpaceInfoDiff? {
                // A non-zero marker yields the diff that was written. A zero marker yields null.
                if (parcel.readInt() != 0) {
                    return WorkSpaceInfoDiff().apply {
                        title = parcel.readString()
                        icon = parcel.readString()
                        // readValue returns the boxed Integer, or the null, that writeValue wrote
                        // above.
                        iconSize = parcel.readValue(Int::class.java.classLoader) as Int?
                        desc = parcel.readString()
                        // The setters above mark every field; changed is what was written.
                        changed = parcel.readInt() != 0
                    }
                }
                return null
            }

            override fun newArray(size: Int): Array<WorkSpaceInfoDiff?> {
                return arrayOfNulls(size)
            }
        }
    }
}
