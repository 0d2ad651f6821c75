/*
 * Room entity for the VersionInfo table that can also travel in a Parcel, with Parcelize
 * generating its Parcelable code.
 */
package com.ml.custom.icon.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "VersionInfo")
@Parcelize
data class VersionInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var version: Long = 1,
    var pkg: String = "",
    var name: String = "AppName",
    var icon: String = "",
    var scale: Float = 1f,
) : Parcelable
