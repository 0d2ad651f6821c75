/*
 * Room type converters that store Date values in Long columns and rebuild them on read.
 */
package com.ml.custom.icon.db

import androidx.room.TypeConverter
import java.util.Date

class DateTimeConverters {
    @TypeConverter //返回数据库之前转换
    fun longToDate(l: Long): Date {
        return Date(l)
    }

    @TypeConverter //存入数据库之前转换
    fun dateToLong(date: Date): Long {
        return date.toLong()
    }
}
