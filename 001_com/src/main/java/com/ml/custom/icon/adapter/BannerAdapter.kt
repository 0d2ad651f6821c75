/*
 * A banner adapter that inflates item_banner for every page. It hands each DataItem, with its
 * position and page count, to BannerViewHolder, which does the loading and click handling.
 */
package com.ml.custom.icon.adapter

import android.view.View
import com.ml.custom.icon.R
import com.ml.custom.icon.db.DataItem
import com.zhpan.bannerview.BaseBannerAdapter

class BannerAdapter : BaseBannerAdapter<DataItem, BannerViewHolder>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    override fun createViewHolder(itemView: View, viewType: Int): BannerViewHolder {
        return BannerViewHolder(itemView)
    }

    override fun onBind(
        holder: BannerViewHolder,
        data: DataItem,
        position: Int,
        pageSize: Int
    ) {
        holder.bindData(data, position, pageSize)
    }
}
