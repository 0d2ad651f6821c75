/*
 * Creates a ViewPager2OnPageChangeCallback and configures it by running block with it as receiver.
 */
package app.listener

import com.pelmevex.basewheel.adapter.ViewPager2OnPageChangeCallback

fun createViewPagerCallback(block: ViewPager2OnPageChangeCallback.() -> Unit): ViewPager2OnPageChangeCallback {
    return ViewPager2OnPageChangeCallback().apply(block)
}
