package eventbus.poster

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 基于 [LiveEventBus] 的内部实现
 */
object LiveEventPoster {

    /**
     * With the default delay of 0 the value is posted without waiting; any listener observing the
     * same key string receives it.
     */
    fun <T> post(key:String, o: T, delay:Long = 0L) {
        LiveEventBus.get(key).postDelay(o,delay)
    }

}
