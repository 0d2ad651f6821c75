/*
 * Wraps a ConstraintLayout for the ViewBinding interface; getRoot returns whatever a caller last
 * assigned to the public root field.
 */
package com.ml.custom.icon.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
