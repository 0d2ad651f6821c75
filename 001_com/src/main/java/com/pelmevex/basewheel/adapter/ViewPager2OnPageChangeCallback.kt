/*
 * Forwards ViewPager2 page-change events to optional lambdas, calling the base implementation
 * first. An event with no lambda set does nothing.
 */
package com.pelmevex.basewheel.adapter

import androidx.viewpager2.widget.ViewPager2

class ViewPager2OnPageChangeCallback : ViewPager2.OnPageChangeCallback() {

    private var selectedListener: ((Int) -> Unit)? = null;

    private var scrollStateListener: ((Int) -> Unit)? = null;

    private var scrolledListener: ((Int, Float, Int) -> Unit)? = null;

    /**
     * Replaces any earlier selection handler. The handler receives the index of the newly selected
     * page.
     */
    fun setOnPageSelected(block: (Int) -> Unit) {
        this.selectedListener = block;
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        scrollStateListener?.invoke(state);
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        scrolledListener?.invoke(position, positionOffset, positionOffsetPixels);
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Skipped when setOnPageSelected was never called.
        selectedListener?.invoke(position);
    }


}
