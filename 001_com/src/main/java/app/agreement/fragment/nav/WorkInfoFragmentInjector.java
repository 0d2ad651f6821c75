/*
 * Hands WorkInfoFragment its IconHelper by writing the field directly, so that field must stay
 * writable from here.
 */
package app.agreement.fragment.nav;

import app.factory.IconHelper;

import com.ml.custom.icon.fragment.nav.WorkInfoFragment;

/**
 * Sets WorkInfoFragment's injected fields.
 */
public final class WorkInfoFragmentInjector {
    public static void inject(WorkInfoFragment instance, IconHelper themeSwitcherHelper) {
        instance.themeSwitcherHelper = themeSwitcherHelper;
    }
}
