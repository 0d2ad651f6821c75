/*
 * Binds the fragment_pack_list layout, a FrameLayout containing a RecyclerView, a swipe-to-refresh
 * container and a text view with id tv_empty. inflate creates the layout detached and passes its
 * root to bind, which finds the three views by id with nested null checks and stores them all in
 * fields. If any view is missing, bind throws a NullPointerException with the resource name of the
 * first absent id.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ml.custom.icon.R;

/**
 * Binding for fragment_pack_list. The mSwipeRefreshLayout field comes from the id swipeRefresh.
 */
public final class FragmentPackListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the view with id tv_empty.
     */
    @NonNull
    public final TextView tvEmpty;

    public FragmentPackListBinding(@NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.recyclerView = recyclerView;
        this.mSwipeRefreshLayout = swipeRefreshLayout;
        this.tvEmpty = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPackListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated unattached and added when attachToParent is true, which needs a
     * non-null viewGroup.
     */
    @NonNull
    public static FragmentPackListBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed so the inflater can build layout parameters for the root; attachment
        // waits for the addView below.
        View inflate = layoutInflater.inflate(R.layout.fragment_pack_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentPackListBinding bind(@NonNull View view) {
        // Order is recyclerView, swipeRefresh, tv_empty; i is updated before each lookup, so a
        // missing swipeRefresh with recyclerView present puts the swipeRefresh resource name in
        // the error.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = view.findViewById(i);
        if (recyclerView != null) {
            i = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefreshLayout = view.findViewById(i);
            if (swipeRefreshLayout != null) {
                i = R.id.tv_empty;
                TextView textView = view.findViewById(i);
                if (textView != null) {
                    // The root must be a FrameLayout, or the cast throws ClassCastException.
                    return new FragmentPackListBinding((FrameLayout) view, recyclerView, swipeRefreshLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
