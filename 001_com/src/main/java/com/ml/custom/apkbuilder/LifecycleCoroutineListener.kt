package com.ml.custom.apkbuilder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

/**
 * Cancels the job when its lifecycle owner is destroyed.
 */
class LifecycleCoroutineListener(private val job: Job) : LifecycleObserver {

    /**
     * Runs once, on ON_DESTROY. The observer must be added to the owner's lifecycle, or the job is
     * never cancelled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelJob() {
        job.cancel()
    }
}
