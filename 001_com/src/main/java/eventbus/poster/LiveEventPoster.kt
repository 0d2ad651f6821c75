package eventbus.poster

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 基于 [LiveEventBus] 的内部实现
 */
object LiveEventPoster {

    /**
     * Key of the icon picked from an installed icon pack; the value is its Drawable.
     */
    const val CHANGE_ICON_FROM_ICON_PACK = "change_icon_from_icon_pack"

    /**
     * With the default delay of 0 the value is posted without waiting; any listener observing the
     * same key string receives it.
     */
    fun <T> post(key:String, value: T, delay:Long = 0L) {
        LiveEventBus.get<T>(key).postDelay(value,delay)
    }

}
