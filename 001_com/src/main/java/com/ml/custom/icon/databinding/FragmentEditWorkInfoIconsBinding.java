/*
 * Binds the fragment_edit_work_info_icons layout, a CoordinatorLayout holding a floating action
 * button, a bottom app bar and a RecyclerView. The one-argument inflate overload calls the
 * three-argument one with no parent. That overload inflates the layout detached and passes the
 * root to bind. bind resolves the three views by id with nested null checks and builds the
 * binding, or throws a NullPointerException naming the id whose lookup failed.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ml.custom.icon.R;

/**
 * Binding for fragment_edit_work_info_icons. fabAddIcon and mBottomAppBar come from the
 * ids fab and fab_bar.
 */
public final class FragmentEditWorkInfoIconsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fabAddIcon;

    @NonNull
    public final BottomAppBar mBottomAppBar;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentEditWorkInfoIconsBinding(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FloatingActionButton floatingActionButton, @NonNull BottomAppBar bottomAppBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = coordinatorLayout;
        this.fabAddIcon = floatingActionButton;
        this.mBottomAppBar = bottomAppBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditWorkInfoIconsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true attaches the inflated root with addView, which needs a non-null viewGroup.
     */
    @NonNull
    public static FragmentEditWorkInfoIconsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false still lets viewGroup supply layout parameters for the
        // root, while attachment is left to the addView below.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_work_info_icons, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentEditWorkInfoIconsBinding bind(@NonNull View view) {
        // Lookup order is fab, fab_bar, recyclerView; i always holds the id last tried, so only
        // the first missing view is named in the error.
        int i = R.id.fab;
        FloatingActionButton floatingActionButton = view.findViewById(i);
        if (floatingActionButton != null) {
            i = R.id.fab_bar;
            BottomAppBar bottomAppBar = view.findViewById(i);
            if (bottomAppBar != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = view.findViewById(i);
                if (recyclerView != null) {
                    // The root view must be a CoordinatorLayout for this cast to succeed.
                    return new FragmentEditWorkInfoIconsBinding((CoordinatorLayout) view, floatingActionButton, bottomAppBar, recyclerView);
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
