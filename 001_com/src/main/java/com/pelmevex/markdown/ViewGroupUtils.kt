/*
 * Builds a new list of a ViewGroup's direct children in index order.
 */
package com.pelmevex.markdown

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }
