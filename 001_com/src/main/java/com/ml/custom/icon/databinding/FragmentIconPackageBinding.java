/*
 * Binds the fragment_icon_package layout, whose FrameLayout root holds a character side bar, a
 * RecyclerView, a progress indicator and a text view. inflate produces the root unattached and
 * hands it to bind, which requires all four views by id and passes them to the constructor. The
 * list and the progress indicator are exposed as fields. A missing view makes bind throw a
 * NullPointerException with that view's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.ProgressIndicator;
import com.ml.custom.pylibrary.py.CharactersSideBar;
import com.ml.custom.icon.R;

public final class FragmentIconPackageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final ProgressIndicator progress;

    /**
     * Parameters follow bind's lookup order: side bar, RecyclerView, progress indicator, text
     * view.
     */
    public FragmentIconPackageBinding(@NonNull FrameLayout frameLayout, @NonNull CharactersSideBar charactersSideBar,
            @NonNull RecyclerView recyclerView, @NonNull ProgressIndicator progressIndicator,
            @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.mRecyclerView = recyclerView;
        this.progress = progressIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * This is the only inflate overload here. attachToParent true needs a non-null viewGroup,
     * because the root is added after an unattached inflate.
     */
    @NonNull
    public static FragmentIconPackageBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_icon_package, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentIconPackageBinding bind(@NonNull View view) {
        // The side bar is looked up under the id list, then come recyclerView, progress and
        // tv_character; i carries the current id, so the throw names the first one absent.
        int i = R.id.list;
        CharactersSideBar charactersSideBar = view.findViewById(i);
        if (charactersSideBar != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = view.findViewById(i);
            if (recyclerView != null) {
                i = R.id.progress;
                ProgressIndicator progressIndicator = view.findViewById(i);
                if (progressIndicator != null) {
                    i = R.id.tv_character;
                    TextView textView2 = view.findViewById(i);
                    if (textView2 != null) {
                        // Succeeds only when the root is a FrameLayout; otherwise the cast throws
                        // ClassCastException.
                        return new FragmentIconPackageBinding((FrameLayout) view, charactersSideBar, recyclerView, progressIndicator, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
