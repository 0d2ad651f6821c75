/*
 * Maps each User to a row in the User table; an id of 0 lets Room generate the key on insert, and
 * column defaults match the constructor defaults.
 */
package com.ml.custom.icon.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "User")
data class User(
    @ColumnInfo(name = "name")
    var name: String = "",
    var sex: String = "",
    var age: Int = 0,

    @ColumnInfo(defaultValue = "")
    var uuid: String = "",

    @ColumnInfo(defaultValue = "LTE=\n")
    var activeType: String = "LTE=\n",

    @ColumnInfo(defaultValue = "0")
    var expiration: Long = 0,

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
)
