/*
 * Constant strings naming click actions; ClickType accepts exactly these.
 */
package com.ml.custom.icon.db

object ActionClickType {
    const val Activity="activity"
    const val MarkDown="markdown"
    const val Url="url"
}
