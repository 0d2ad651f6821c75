/*
 * Package and class pair that can be written to, and read back from, a braced short string.
 */
package com.ml.custom.icon.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class IconComponentName(
    var packageName: String = "",
    var className: String = ""
):Parcelable {
    /**
     * Expects the toShortString form: "{a.b/C}" gives "/" at index 4, packageName "a.b" and
     * className "C". Input with no "/" makes indexOf return -1, and substring then throws.
     */
    fun parseShortString(string: String) {
        val i = string.indexOf("/")
        packageName = string.substring(1, i)
        className = string.substring(i + 1, string.length - 1)
    }

    fun toShortString(): String {
        return "{" + packageName + "/" + className + "}"
    }

    /**
     * Debug form with a ComponentInfo prefix, so parseShortString cannot read it back.
     */
    override public fun toString(): String {
        return "ComponentInfo{" + packageName + "/" + className + "}"
    }
}
