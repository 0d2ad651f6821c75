/*
 * Implements ViewBinding with a plain View root kept in a public, assignable field that getRoot
 * returns as it stands.
 */
package com.ml.custom.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppbarCollapsingToolbarBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
