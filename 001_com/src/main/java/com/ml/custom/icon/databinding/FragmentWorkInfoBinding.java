/*
 * Binds the fragment_work_info layout, whose MotionLayout root holds a single required
 * RecyclerView. inflate produces the root unattached and passes it to bind. bind returns a binding
 * with the root and the list, or throws a NullPointerException naming the recyclerView id when
 * that view is absent.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ml.custom.icon.R;

public final class FragmentWorkInfoBinding implements ViewBinding {
    @NonNull
    public final MotionLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWorkInfoBinding(@NonNull MotionLayout motionLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = motionLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWorkInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the root is added to viewGroup after inflating, so viewGroup
     * must not be null.
     */
    @NonNull
    public static FragmentWorkInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_work_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentWorkInfoBinding bind(@NonNull View view) {
        // Only one view is required, so the id is used directly rather than tracked in a variable
        // for the error message.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            // The cast needs the layout root to be a MotionLayout; another root type throws
            // ClassCastException.
            return new FragmentWorkInfoBinding((MotionLayout) view, recyclerView);
        }
        // The message always names recyclerView, since it is the only lookup that can fail here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
    }
}
