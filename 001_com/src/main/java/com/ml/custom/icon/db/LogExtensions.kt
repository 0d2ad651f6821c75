package com.ml.custom.icon.db

import app.util.logMessage

/**
 * The db package's log calls; both go to logMessage.
 */
fun String.printlnLog() = logMessage(this)

fun String.logi() = logMessage(this)
