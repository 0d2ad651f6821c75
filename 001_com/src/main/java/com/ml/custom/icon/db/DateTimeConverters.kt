package com.ml.custom.icon.db

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room converts Date to and from epoch milliseconds in a Long column.
 */
class DateTimeConverters {
    @TypeConverter //返回数据库之前转换
    fun longToDateTimeString(l: Long): java.util.Date {
        return Date(l)
    }

    @TypeConverter //存入数据库之前转换
    fun stringToLong(date: java.util.Date): Long {
        return date.toLong()
    }
}
