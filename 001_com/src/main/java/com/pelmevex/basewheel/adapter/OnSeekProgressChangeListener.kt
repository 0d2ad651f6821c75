/*
 * Adapts SeekBar.OnSeekBarChangeListener to lambdas. Each overridden callback forwards to a stored
 * block that defaults to a no-op, so a caller only sets the events it cares about. The setters
 * share names with the callbacks but take a function, so Kotlin picks the setter when given a
 * lambda.
 */
package com.pelmevex.basewheel.adapter

import android.widget.SeekBar

/**
 * 兼容 Kotlin 的写写法。
 */
class OnSeekProgressChangeListener : SeekBar.OnSeekBarChangeListener {

    private var onProgressChanged: (seekBar: SeekBar, progress: Int, fromUser: Boolean) -> Unit =
        { seekBar, progress, fromUser -> };
    private var onStartTrackingTouch: (seekBar: SeekBar) -> Unit =
        { };
    private var onStopTrackingTouch: (seekBar: SeekBar) -> Unit =
        { };

    /**
     * Calling this again replaces the earlier block.
     */
    fun onProgressChanged(block: (seekBar: SeekBar, progress: Int, fromUser: Boolean) -> Unit) {
        this.onProgressChanged = block;
    }

    fun onStartTrackingTouch(block: (seekBar: SeekBar) -> Unit) {
        this.onStartTrackingTouch = block;
    }

    fun onStopTrackingTouch(block: (seekBar: SeekBar) -> Unit) {
        this.onStopTrackingTouch = block;
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        onProgressChanged.invoke(seekBar, progress, fromUser);
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        onStartTrackingTouch.invoke(seekBar);
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onStopTrackingTouch.invoke(seekBar);
    }

}
