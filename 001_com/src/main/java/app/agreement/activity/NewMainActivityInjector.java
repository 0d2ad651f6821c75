/*
 * Hands NewMainActivity its IconLoader by writing the field directly, so that field must stay
 * writable from here.
 */
package app.agreement.activity;

import app.factory.IconLoader;

import com.ml.custom.icon.activity.NewMainActivity;

/**
 * Sets NewMainActivity's injected fields.
 */
public final class NewMainActivityInjector {
    public static void inject(NewMainActivity instance, IconLoader themePreferencesManager) {
        instance.themePreferencesManager = themePreferencesManager;
    }
}
