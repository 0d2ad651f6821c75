/*
 * Lets Room store a list of IconInfo as one JSON text column, using Gson to write the list and to
 * read it back.
 */
package com.ml.custom.icon.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IconListConverters {
    @TypeConverter
    fun objectToString(list: MutableList<IconInfo>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToObject(value: String): MutableList<IconInfo> {
        val gson = Gson()
        // TypeToken keeps the element type that erasure would drop, so Gson builds IconInfo
        // objects rather than generic maps.
        val listType = object : TypeToken<List<IconInfo>>() {}.type
        return gson.fromJson(value, listType)
    }
}
