package app.factory

import androidx.appcompat.app.AppCompatDelegate
import com.ml.custom.icon.R

/**
 * Keys are view ids, so they must match the theme dialog's button ids, and a new button needs an
 * entry here.
 */
object IconLoaderModule {
    /**
     * The night mode of each theme button of the theme dialog.
     */
    @JvmStatic
    fun provide(): Map<Int, Int> = mapOf(
        R.id.theme_light to AppCompatDelegate.MODE_NIGHT_NO,
        R.id.theme_dark to AppCompatDelegate.MODE_NIGHT_YES,
        R.id.theme_default to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    )
}
