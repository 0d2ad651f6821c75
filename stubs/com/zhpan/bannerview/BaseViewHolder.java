// Stand-in for zhpan BannerViewPager 3.x's BaseViewHolder: the view holder of one banner page.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one page's views and binds a data item to them.
 *
 * @param <T> the banner's data type
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Binds the item at {@code position} of a banner of {@code pageSize} pages. */
    public abstract void bindData(T data, int position, int pageSize);

    /** Finds a view of this page by id, typed as the caller needs it. */
    protected <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }
}
