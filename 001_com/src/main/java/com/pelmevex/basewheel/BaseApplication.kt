package com.pelmevex.basewheel

import android.app.Application

/**
 * Keeps the running application where code without a Context can reach it.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set in onCreate, so getApplication throws UninitializedPropertyAccessException if it is
        // called before this runs.
        application = this
    }

    companion object {
        private lateinit var application: Application

        @JvmStatic
        fun getApplication(): Application = application
    }
}
