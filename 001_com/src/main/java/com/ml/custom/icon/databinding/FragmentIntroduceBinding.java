/*
 * Binds the fragment_introduce layout, a ConstraintLayout holding a banner pager, a shapeable
 * image and a RecyclerView. The one-argument inflate delegates with a null parent and no
 * attachment, and the full overload inflates the layout and passes the root to bind. bind fetches
 * the banner, the image and the list by id and returns a binding with all three as fields, or
 * throws a NullPointerException naming the id that was not found.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ml.custom.icon.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentIntroduceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up under the id banner.
     */
    @NonNull
    public final BannerViewPager bannerView;

    /**
     * Holds the view with id shapeableImage.
     */
    @NonNull
    public final ShapeableImageView guider;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentIntroduceBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull BannerViewPager bannerViewPager, @NonNull ShapeableImageView shapeableImageView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.bannerView = bannerViewPager;
        this.guider = shapeableImageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true attaches the root to viewGroup after an unattached inflate. A null
     * viewGroup then throws at addView.
     */
    @NonNull
    public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_introduce, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentIntroduceBinding bind(@NonNull View view) {
        // Nested checks stop at the first null; i is reassigned before each lookup, so with banner
        // present but shapeableImage missing, the message names shapeableImage.
        int i = R.id.banner;
        BannerViewPager bannerViewPager = view.findViewById(i);
        if (bannerViewPager != null) {
            i = R.id.shapeableImage;
            ShapeableImageView shapeableImageView = view.findViewById(i);
            if (shapeableImageView != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = view.findViewById(i);
                if (recyclerView != null) {
                    // Requires a ConstraintLayout root; any other root type fails this cast.
                    return new FragmentIntroduceBinding((ConstraintLayout) view, bannerViewPager, shapeableImageView, recyclerView);
                }
            }
        }
        // getResourceName resolves the failing id to its resource name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
