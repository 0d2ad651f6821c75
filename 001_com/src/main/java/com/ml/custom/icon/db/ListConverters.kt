package com.ml.custom.icon.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Type arguments are erased at runtime, so the token may not carry the element type, and Gson can
 * yield maps rather than T unless a subclass fixes T.
 */
abstract class ListConverters<T> {
    @TypeConverter
    fun objectToString(list: List<T>): String {
        val result = Gson().toJson(list)
        "objectToString:$result".logi()
        return result
    }

    @TypeConverter
    fun stringToObject(value: String?): List<T> {
        val type = object : TypeToken<List<T>>() {}.type
        var result: List<T> = arrayListOf()
        // Null or blank column values read back as an empty list instead of being parsed.
        if (!value.isNullOrBlank()) {
            "stringToObject:$value \n${type.typeName}"
                .logi()
            result = Gson().fromJson<List<T>>(value, type)
        }
        return result
    }
}
