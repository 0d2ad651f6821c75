/*
 * Binds the dialog_edit_scale layout: a ConstraintLayout with two image views and a slider. bind
 * looks up imageView2, imageView3 and slider in that order through nested null checks, and it
 * constructs the binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the id that failed. inflate routes the inflated root into bind.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.ml.custom.icon.R;

/**
 * The ivContainer field holds the view with id imageView3. The view with id imageView2 is checked
 * in bind but not kept.
 */
public final class DialogEditScaleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivContainer;

    @NonNull
    public final Slider sliderScale;

    /**
     * Parameters follow bind's lookup order: imageView2's view, imageView3's view, then the
     * slider.
     */
    public DialogEditScaleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull Slider slider) {
        this.rootView = constraintLayout;
        this.ivContainer = imageView2;
        this.sliderScale = slider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogEditScaleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because the view is inflated
     * unattached and added afterwards.
     */
    @NonNull
    public static DialogEditScaleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_edit_scale, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogEditScaleBinding bind(@NonNull View view) {
        // i is overwritten before each lookup, so when a check fails the throw below reports that
        // lookup's id; for example, a missing slider gives a message with the slider resource
        // name.
        int i = R.id.imageView2;
        ImageView imageView = view.findViewById(i);
        if (imageView != null) {
            i = R.id.imageView3;
            ImageView imageView2 = view.findViewById(i);
            if (imageView2 != null) {
                i = R.id.slider;
                Slider slider = view.findViewById(i);
                if (slider != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new DialogEditScaleBinding((ConstraintLayout) view, imageView, imageView2, slider);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
