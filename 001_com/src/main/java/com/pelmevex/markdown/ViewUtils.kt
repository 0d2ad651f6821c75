/*
 * View extensions. Setting active applies the activated state to a view and, recursively, to every
 * descendant. Setting hidden maps true to GONE and false to VISIBLE, so an INVISIBLE view reads as
 * not hidden.
 */
package com.pelmevex.markdown

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

var View.active: Boolean
    get() {
       return this.isActivated
    }
    set(value) {
        isActivated = value
        if(this is ViewGroup){
            for (child in this.children) {
                child.active = value
            }
        }
    }


var View.hidden: Boolean
    get() = visibility == View.GONE
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }

// Runs the action once, right before the next draw pass.
fun View.onPreDraw(action:()->Unit){

    // The listener removes itself before running the action, and returning true lets the pending
    // draw go ahead.
    this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val vto = viewTreeObserver
            if (vto.isAlive) {
                vto.removeOnPreDrawListener(this)
            }
            action()
            return true
        }

    })
 }
