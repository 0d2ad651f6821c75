/*
 * Exposes a MotionLayout as a view binding's root. getRoot returns whatever is currently stored in
 * the public rootView field.
 */
package com.ml.custom.icon.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class TestMotionBinding implements ViewBinding{
    @NonNull
    public MotionLayout rootView;




    @NonNull
    @Override
    public MotionLayout getRoot() {
        return rootView;
    }




}
