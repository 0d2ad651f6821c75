package com.ml.custom.icon.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

/**
 * Type arguments are erased at runtime, so the element type is read from the subclass that fixes
 * T (ComponentNameConverters : ListConverters<IconComponentName>).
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
        val type = TypeToken.getParameterized(List::class.java, (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]).type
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
