package app.factory

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.ml.custom.icon.R

/**
 * Keeps the chosen theme (the id of its button in the theme dialog) and applies it as the night
 * mode that nightModes gives for that id.
 */
class IconLoader(context: Context, private val nightModes: Map<Int, Int>) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * When nothing is saved this reads R.id.theme_default. The write uses apply(), so reads see
     * the new value at once while the disk write finishes later.
     */
    var themeId: Int
        get() = preferences.getInt(KEY_THEME, R.id.theme_default)
        set(value) = preferences.edit().putInt(KEY_THEME, value).apply()

    fun applyTheme() {
        // An id that is not in nightModes falls back to following the system.
        AppCompatDelegate.setDefaultNightMode(nightModes[themeId] ?: AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    companion object {
        const val PREFERENCES_NAME = "theme_preferences"
        const val KEY_THEME = "theme"
    }
}

/**
 * Applies the saved theme before the activity's views are made; call it before super.onCreate.
 */
fun Activity.prepareActivity() {
    IconLoader(this, IconLoaderModule.provide()).applyTheme()
}
