/*
 * Describes one icon; iconName defaults to the creation time in milliseconds, written in
 * hexadecimal.
 */
package apk.builder

import android.content.ComponentName

data class IconInfo(
        var iconPath: String? = null,
        var appName: String = "",
        var adapterComponentNames: MutableList<ComponentName> = arrayListOf(),
        var iconName: String = System.currentTimeMillis().toString(16)
)
