/*
 * Mutable record of one project's metadata, launcher bitmap and IconInfo list, with a default for
 * every field; versionCode is held as a string and launchBitmap starts null.
 */
package apk.builder

import android.graphics.Bitmap

data class Project(
    var id: String = "1",
    var name: String = "Icon",
    var pkg: String = "com.ml.custom.appicon",
    var author: String = "ss",
    var description: String = "dff",
    var launchBitmap: Bitmap? = null,
    var versionName: String = "1.0",
    var versionCode: String = "1",
    var scale: Float = 1.0f,
    var iconList: MutableList<IconInfo> = arrayListOf()
)
