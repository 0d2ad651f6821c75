/*
 * View model exposing a drawable as LiveData, set from any thread through postValue in
 * postDrawable.
 */
package com.ml.custom.icon.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IconPackViewModel : ViewModel() {

    val drawable = MutableLiveData<Drawable>()

    fun postDrawable(drawable: Drawable) {
        this.drawable.postValue(drawable)
    }

}
