/*
 * Wraps a view tree that holds an app bar and a toolbar. bind checks for appbarlayout and then for
 * toolbar by id. It then builds the binding around the view it was given, or throws naming the
 * first id it did not find.
 */
package com.ml.custom.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ml.custom.icon.R;

public final class ToolBarBinding implements ViewBinding{
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final View rootView;




    /**
     * The AppBarLayout argument is only checked by bind and is not stored. rootView is the view
     * passed to bind, and it can be of any view class.
     */
    public ToolBarBinding(@NonNull View view,@NonNull com.google.android.material.appbar.AppBarLayout appBarLayout,
                  @NonNull androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = view;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolBarBinding bind(@NonNull View view) {
        int id;
        // id is updated before each lookup, so after a break the exception below names the view
        // that was missing.
        missingId:
        {
            id = R.id.appbarlayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = view.findViewById(R.id.appbarlayout);
            if (appBarLayout== null) break missingId;
            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar == null) break missingId;
            return new ToolBarBinding(view,appBarLayout, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }




    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }




}
