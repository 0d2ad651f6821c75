/*
 * Runs suspend work on the IO dispatcher within a time limit and reports results through two
 * LiveData streams. Exceptions caught from a run go to the error stream, and a code is posted
 * after each run whatever its outcome, so observers should expect a code even after an error.
 */
package com.pelmevex.basewheel.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

open class BaseViewModel : ViewModel(), LifecycleObserver {
    private var timeoutMillis = 5000L

    private val errorMutableLiveData by lazy { MutableLiveData<Exception>() }
    fun getErrorLiveData(): LiveData<Exception> = errorMutableLiveData

    private val codeMutableLiveData by lazy { MutableLiveData<Int>() }
    fun getCodeLiveData(): LiveData<Int> = codeMutableLiveData

    /**
     * Open so subclasses can set their own limit; the private field is only read here.
     */
    open fun getTimeoutMillis(): Long = timeoutMillis

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            // When the limit passes, withTimeout throws TimeoutCancellationException, an
            // Exception, so a timeout also reaches the catch and is posted as an error.
            withTimeout(getTimeoutMillis()) { block() }
        } catch (e: Exception) {
            println(e.message)
            // postValue is used because this runs off the main thread.
            errorMutableLiveData.postValue(e)
        } finally {
            // Always reports code 200 once the block has finished, failed or timed out
            println(200)
            codeMutableLiveData.postValue(200)
        }
    }
}
