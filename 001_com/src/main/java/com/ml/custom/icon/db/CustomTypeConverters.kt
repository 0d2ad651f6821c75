package com.ml.custom.icon.db

import android.os.Build
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale

fun java.util.Date.formatString(pattern: String = "yyyy-MM-dd HH:mm:ss:SSS"): String {
    return  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        // Formats in UTC+8 regardless of the device zone; older versions below use the default
        // zone.
        this.toInstant()
            .atOffset(ZoneOffset.of("+8"))
            .toLocalDateTime()
            .format(java.time.format.DateTimeFormatter.ofPattern(pattern))
   else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
       java.text.SimpleDateFormat(pattern, Locale.getDefault(Locale.Category.FORMAT))
           .format(this)
    } else {
        SimpleDateFormat(pattern)
            .format(this)
    }
}

/**
 * Example: on a device set to UTC, 12:00 local becomes 04:00Z, so the result is eight hours below
 * time.
 */
fun java.util.Date.toLong(): Long {
    // Reads the local wall-clock time, then treats it as UTC+8.
    return  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        this.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
            .toInstant(ZoneOffset.of("+8"))
            .toEpochMilli()
    else {
        this.time
    }
}
