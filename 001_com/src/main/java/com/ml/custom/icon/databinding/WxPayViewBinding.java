/*
 * Exposes a LinearLayout as a view binding's root. getRoot returns the current value of the public
 * rootView field.
 */
package com.ml.custom.icon.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WxPayViewBinding implements ViewBinding{
    @NonNull
    public LinearLayout rootView;




    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }




}
