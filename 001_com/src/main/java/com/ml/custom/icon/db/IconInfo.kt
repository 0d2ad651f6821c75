/*
 * Defines a Room row for one app icon entry: the package, the launch activity, extra component
 * names, icon identifiers and the app name. The row can also travel in a Parcel and feed a
 * RecyclerView list. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and the component list is prefixed by its count. DIFF_CALLBACK matches rows by id
 * and compares a subset of fields for content. When something changed, it builds a Bundle payload
 * holding an IconInfoDiff of the changed fields.
 */
package com.ml.custom.icon.db

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.parcelize.parcelableCreator

/**
 * adapterComponentNames is the only list column, and Room cannot store a list directly, so a
 * converter class is declared on the entity for it.
 */
@TypeConverters(ComponentNameConverters::class)
@Entity(tableName = "IconInfo")
data class IconInfo(
        @PrimaryKey(autoGenerate = true)
        var id: Long = System.currentTimeMillis(),

        /**
         * 应用包名
         */
        var pkg: String = "",
        var startActivity: String = "",


        var adapterComponentNames: MutableList<IconComponentName> = ArrayList(),
        /**
         * 本地图标标识
         */
        var iconName: String = "",
        var iconPath: String = "",
        /**
         * 应用名
         */
        var appName: String = "",
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote, in the same order. The !! calls hold because every
     * String field is a non-null String when written. For example, two component names are read as
     * the count 2 followed by two items.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<IconComponentName>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcelableCreator<IconComponentName>().createFromParcel(parcel)!!)
                }

            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(pkg)
        parcel.writeString(startActivity)
        // The count goes first so the constructor knows how many items to read. With an empty
        // list, only 0 is written and no items follow.
        parcel.writeInt(adapterComponentNames.size)
        for (item in adapterComponentNames) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(iconName)
        parcel.writeString(iconPath)
        parcel.writeString(appName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<IconInfo> = object : DiffUtil.ItemCallback<IconInfo>() {
            override fun areItemsTheSame(oldItem: IconInfo, newItem: IconInfo): Boolean {
                var result = oldItem.id == newItem.id
                "areItemsTheSame: result:$result".printlnLog()
                return result
            }

            override fun areContentsTheSame(oldItem: IconInfo, newItem: IconInfo): Boolean {
                // startActivity and iconName are not compared. The lists are compared by their
                // toString text, so two lists match only if each element prints the same, in the
                // same order.
                var result = oldItem.pkg == newItem.pkg &&
                        oldItem.appName == newItem.appName &&
                        oldItem.iconPath == newItem.iconPath &&
                        oldItem.adapterComponentNames.toString() == newItem.adapterComponentNames.toString()
                "areContentsTheSame: result:$result".printlnLog()
                return result
            }

            override fun getChangePayload(oldItem: IconInfo, newItem: IconInfo): Any? {
                // Only iconPath, appName and the list size are recorded. If the list changes but
                // keeps its size, nothing is recorded and null is returned, so the adapter binds
                // the row without a payload.
                var bundle: Bundle? = Bundle()
                var iconInfoDiff = IconInfoDiff()
                if (oldItem.iconPath != newItem.iconPath) iconInfoDiff.iconPath = newItem.iconPath
                if (oldItem.appName != newItem.appName) iconInfoDiff.appName = newItem.appName
                if (oldItem.adapterComponentNames.size != newItem.adapterComponentNames.size) iconInfoDiff.adapterComponentNamesSize = newItem.adapterComponentNames.size
                "getChangePayload: iconInfoDiff:${iconInfoDiff.toString()}".printlnLog()
                if (iconInfoDiff.changed) {
                    bundle!!.putParcelable("diff", iconInfoDiff)
                } else {
                    bundle = null
                }
                return bundle
            }

        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<IconInfo> {
            override fun createFromParcel(parcel: Parcel): IconInfo? {
                return IconInfo(parcel)
            }

            override fun newArray(size: Int): Array<IconInfo?> {
                return arrayOfNulls(size)
            }
        }
    }


}
