/*
 * Loads any Glide-accepted model into an ImageView, shows placeholder and error drawables, and
 * caches both source and transformed images on disk.
 */
package app.share

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelmevex.basewheel.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 使用Glide加载图片
 */
object GlideImageLoader {

    fun load(url: Any, view: ImageView) {
        Glide.with(view.context)
            .load(url)
            .placeholder(R.drawable.ic_picture_preview) //占位图片
            .error(R.drawable.ic_pic_fail) //加载错误图片
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

}
