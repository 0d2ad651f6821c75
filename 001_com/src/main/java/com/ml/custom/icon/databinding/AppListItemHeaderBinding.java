/*
 * Implements ViewBinding over a ConstraintLayout held in the public, non-final rootView field,
 * which getRoot returns as last assigned.
 */
package com.ml.custom.icon.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppListItemHeaderBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
