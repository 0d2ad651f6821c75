/*
 * Holds the theme switcher dialog's view tree as a typed binding. inflate builds it from
 * R.layout.mtrl_theme_switcher_dialog and passes the root to bind. bind requires a RadioGroup with
 * id theme_toggle_group and casts the root to LinearLayout. The one-argument inflate is a shortcut
 * that uses no parent and does not attach.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ml.custom.icon.R;

/**
 * Binding for the theme dialog; each radio button in the group has a theme id.
 */
public final class MtrlThemeSwitcherDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioGroup themeToggleGroup;

    public MtrlThemeSwitcherDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup themeToggleGroup) {
        this.rootView = rootView;
        this.themeToggleGroup = themeToggleGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MtrlThemeSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container from which to create layout params for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MtrlThemeSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, so the returned view is the layout root and not
        // parent. addView attaches it only when asked.
        View root = inflater.inflate(R.layout.mtrl_theme_switcher_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MtrlThemeSwitcherDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so after a break it names the absent view for the exception
        // below.
        missingId: {
            id = R.id.theme_toggle_group;
            RadioGroup themeToggleGroup = rootView.findViewById(id);
            if (themeToggleGroup == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new MtrlThemeSwitcherDialogBinding((LinearLayout) rootView, themeToggleGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
