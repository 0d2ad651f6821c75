// Stand-in for zhpan BannerViewPager 3.x's BaseBannerAdapter: supplies the page layout, view holder and binding of a banner.
package com.zhpan.bannerview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a banner's pages. The BannerViewPager inflates {@link #getLayoutId} for each page,
 * wraps it with {@link #createViewHolder} and binds it with {@link #onBind}. The adapter keeps
 * the banner's data list.
 *
 * @param <T>  the data type of one page
 * @param <VH> the view holder type of one page
 */
public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    /**
     * Unlike the library's, this is no RecyclerView.Adapter; the banner wraps it.
     */
    private final List<T> data = new ArrayList<>();

    /** The layout inflated for a page of the given view type. */
    protected abstract int getLayoutId(int viewType);

    /** Wraps an inflated page in its view holder. */
    protected abstract VH createViewHolder(View itemView, int viewType);

    /** Binds {@code data}, the item at {@code position} of {@code pageSize} pages, to the holder. */
    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    /** Replaces the data list (null empties it). */
    void setData(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    List<T> getData() {
        return data;
    }
}
