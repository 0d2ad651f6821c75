/*
 * Hands every value the LiveData delivers to callback, which must be set first.
 */
package com.pelmevex.basewheel.event

import androidx.lifecycle.Observer

class RemoveSubscriberObserver<E> : Observer<E> {
    lateinit var callback: (E) -> Unit
    override fun onChanged(t: E) {
        callback.invoke(t)
    }
}
