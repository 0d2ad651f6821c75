/*
 * Shows a dialog of theme buttons with the saved one checked. Picking another button saves its id,
 * closes the dialog and applies the matching night mode straight away.
 */
package app.factory

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.ml.custom.icon.databinding.MtrlThemeSwitcherDialogBinding

/**
 * Lets the user pick the theme of the app.
 */
class IconHelper(private val activity: FragmentActivity) {

    fun switchTheme() {
        val themePreferencesManager = IconLoader(activity, IconLoaderModule.provide())
        val binding = MtrlThemeSwitcherDialogBinding.inflate(activity.layoutInflater)
        binding.themeToggleGroup.check(themePreferencesManager.themeId)
        val dialog = AlertDialog.Builder(activity)
            .setTitle("主题")
            .setView(binding.root)
            .show()
        // The listener is set after check(), so checking the saved theme beforehand does not
        // trigger a save.
        binding.themeToggleGroup.setOnCheckedChangeListener { _, checkedId ->
            themePreferencesManager.themeId = checkedId
            dialog.dismiss()
            themePreferencesManager.applyTheme()
        }
    }
}
