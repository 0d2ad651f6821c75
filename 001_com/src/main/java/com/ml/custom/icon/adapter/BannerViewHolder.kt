/*
 * Binds one banner page: it loads data.img_url into banner_image, passing icon_offline_image
 * along, and routes taps to BannerRouter with that item.
 */
package com.ml.custom.icon.adapter

import android.view.View
import android.widget.ImageView
import com.ml.custom.icon.R
import com.ml.custom.icon.db.DataItem
import com.zhpan.bannerview.BaseViewHolder
import app.util.BannerRouter
import app.util.ImageSaver

class BannerViewHolder(itemView: View) : BaseViewHolder<DataItem>(itemView) {
    var iconView: ImageView = findView(R.id.banner_image)
    override fun bindData(data: DataItem, position: Int, pageSize: Int) {
        ImageSaver.loadInto(iconView, data.img_url, R.drawable.icon_offline_image)
        // The listener is replaced on every bind, so a recycled view routes the item it currently
        // shows.
        iconView.setOnClickListener {
            BannerRouter.handleClick(it.context, data)
        }
    }
}
