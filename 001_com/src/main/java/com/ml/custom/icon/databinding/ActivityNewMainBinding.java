/*
 * Binds the activity_new_main layout, whose CoordinatorLayout root holds a floating action button,
 * a fragment container and a bottom navigation view. inflate creates the layout detached and hands
 * its root to bind. bind finds the three required views in a fixed order and either constructs the
 * binding or throws a NullPointerException with the resource name of the first id it could not
 * find.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ml.custom.icon.R;

/**
 * Binding for activity_new_main. The navView field holds the view with id navView.
 */
public final class ActivityNewMainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final FloatingActionButton floatingActionButton;

    /**
     * Arguments come in the order bind finds the views: button, fragment container, then
     * navigation view.
     */
    public ActivityNewMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton floatingActionButton,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.navView = bottomNavigation;
        this.floatingActionButton = floatingActionButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching; the optional addView below does
        // that instead, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_new_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break from this labelled block carries the
        // failing id to the message built after it.
        missingId: {
            id = R.id.floatingActionButton;
            FloatingActionButton floatingActionButton = rootView.findViewById(id);
            if (floatingActionButton == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            // The checks run in the order floatingActionButton, nav_host_fragment, navView; if
            // several views are missing, only the first in this order is reported.
            FragmentContainerView navHostFragment = rootView.findViewById(id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.navView;
            BottomNavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityNewMainBinding((CoordinatorLayout) rootView, floatingActionButton,
                    navHostFragment, navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
