/*
 * Describes one workspace project as a Room row, with VersionInfo embedded as columns prefixed
 * version_ and with the Date fields and icon list stored through the registered type converters.
 * The object passes between Android components through a hand-written Parcelable, and its writer
 * and CREATOR must keep the same field order. DIFF_CALLBACK lets a RecyclerView adapter match rows
 * by id and pass a Bundle holding a WorkSpaceInfoDiff for partial binds.
 */
package com.ml.custom.icon.db

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date
import kotlinx.parcelize.parcelableCreator

@Entity(tableName = "WorkSpaceInfo")
@TypeConverters(IconListConverters::class, DateTimeConverters::class)
data class WorkSpaceInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    /**
     * 工程标题
     */
    var title: String = "工程名",

    /**
     * 工程描述
     */
    var desc: String = "",

    /**
     * 创建时间
     */
    var createTime: Date = Date(),

    /**
     * 上次更新时间
     */
    var updateTime: Date = Date(),

    /**
     * 工程文件目录
     */
    var fileDir: String = System.currentTimeMillis().toString(),

    /**
     * 版本信息
     */
    @Embedded(prefix = "version_")
    var versionInfo: VersionInfo = VersionInfo(),

    /**
     * 图标列表
     */
    var iconList: MutableList<IconInfo> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: id, title, desc, both dates, fileDir, VersionInfo, then
     * the icon count and each icon. createFromParcel reads in exactly this order, so a new field
     * must go in at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeSerializable(createTime)
        parcel.writeSerializable(updateTime)
        parcel.writeString(fileDir)
        versionInfo.writeToParcel(parcel, 0)
        parcel.writeInt(iconList.size)
        for (s in iconList) s.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkSpaceInfo> = object : Parcelable.Creator<WorkSpaceInfo> {
            override fun createFromParcel(parcel: Parcel): WorkSpaceInfo {
                val id = parcel.readLong()
                val title = parcel.readString()!!
                val desc = parcel.readString()!!
                val createTime = parcel.readSerializable() as Date
                val updateTime = parcel.readSerializable() as Date
                val fileDir = parcel.readString()!!
                val versionInfo = parcelableCreator<VersionInfo>().createFromParcel(parcel)
                // The count written before the icons tells how many IconInfo records follow, and a
                // count of 0 yields an empty list.
                val iconListSize = parcel.readInt()
                val iconList = mutableListOf<IconInfo>()
                repeat(iconListSize) {
                    iconList.add(IconInfo.CREATOR.createFromParcel(parcel))
                }
                return WorkSpaceInfo(id, title, desc, createTime, updateTime, fileDir, versionInfo, iconList)
            }

            override fun newArray(size: Int): Array<WorkSpaceInfo?> {
                return arrayOfNulls(size)
            }
        }

        val DIFF_CALLBACK: DiffUtil.ItemCallback<WorkSpaceInfo> = object : DiffUtil.ItemCallback<WorkSpaceInfo>() {
            override fun areItemsTheSame(oldItem: WorkSpaceInfo, newItem: WorkSpaceInfo): Boolean {
                return oldItem.id == newItem.id
            }


            // 判断两个对象是否具有相同的内容。
            // 该方法在两个项[areItemsTheSame]返回true时调用。
            // false：被判定为项发生了变化
            override fun areContentsTheSame(oldItem: WorkSpaceInfo, newItem: WorkSpaceInfo): Boolean {
                // Only id and updateTime are compared, so an edit to title, desc or icons that
                // leaves updateTime unchanged is treated as no change, and the row is not rebound.
                return oldItem.id == newItem.id && oldItem.updateTime.toLong() == newItem.updateTime.toLong()
            }

            // 确定已更改项目的有效负载，用于局部绑定。
            // 该方法在[areItemsTheSame]返回true且[areContentsTheSame]返回false时调用。
            // 返回的有效负载会传给
            // [RecyclerView.Adapter <ViewHolder>. onBindViewHolder(ViewHolder, int,列表)]。
            // 没有变化时返回null
            override fun getChangePayload(oldItem: WorkSpaceInfo, newItem: WorkSpaceInfo): Any? {
                // Only fields that differ are set, and the icon list is compared by size alone.
                // For example, old title "A" and new title "B", with equal icon, equal desc and 3
                // icons on each side, give a diff holding only title "B".
                val diff = Bundle()
                val infoDiff = WorkSpaceInfoDiff()
                if (oldItem.title != newItem.title) {
                    infoDiff.title = newItem.title
                }
                if (oldItem.versionInfo.icon != newItem.versionInfo.icon) {
                    infoDiff.icon = newItem.versionInfo.icon
                }
                if (oldItem.iconList.size != newItem.iconList.size) {
                    infoDiff.iconSize = newItem.iconList.size
                }
                if (oldItem.desc != newItem.desc) {
                    infoDiff.desc = newItem.desc
                }
                // When nothing is set, returning null makes the adapter do a full bind. Otherwise
                // the diff is stored under the key "diff", and the binding code must read it with
                // the same key.
                if (infoDiff.changed) {
                    diff.putParcelable("diff", infoDiff)
                } else{
                    return null
                }
                return diff
            }
        }
    }
}
