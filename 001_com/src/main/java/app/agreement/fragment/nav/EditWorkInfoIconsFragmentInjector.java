/*
 * Hands EditWorkInfoIconsFragment its IconLoader by writing the field directly, so that field must
 * stay writable from this class.
 */
package app.agreement.fragment.nav;

import app.factory.IconLoader;

import com.ml.custom.icon.fragment.nav.EditWorkInfoIconsFragment;

/**
 * Sets EditWorkInfoIconsFragment's injected fields.
 */
public final class EditWorkInfoIconsFragmentInjector {
    public static void inject(EditWorkInfoIconsFragment instance, IconLoader themePreferencesManager) {
        instance.themePreferencesManager = themePreferencesManager;
    }
}
