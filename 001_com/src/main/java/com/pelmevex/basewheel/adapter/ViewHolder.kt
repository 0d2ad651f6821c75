/*
 * Wraps a view binding and uses its root as the item view. binding returns the same object.
 */
package com.pelmevex.basewheel.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder<S : ViewBinding>(val viewBinding: S) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: S
        get() = viewBinding


}
