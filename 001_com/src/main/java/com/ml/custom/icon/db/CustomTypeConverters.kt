package com.ml.custom.icon.db

import android.os.Build
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale

fun java.util.Date.formatString(pattern: String = "yyyy-MM-dd HH:mm:ss:SSS"): String {
    return  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        // Formats in the device's zone, as the older versions below do.
        this.toInstant()
            .atZone(ZoneId.systemDefault())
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
 * The epoch milliseconds of this date, whatever the device's zone.
 */
fun java.util.Date.toLong(): Long {
    return  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        this.toInstant()
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    else {
        this.time
    }
}
