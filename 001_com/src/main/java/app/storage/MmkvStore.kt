/*
 * Wraps MMKV setup; init must run before getMmkv returns the default instance.
 */
package app.storage

import android.app.Application
import com.tencent.mmkv.MMKV

object MmkvStore {

    fun init(application: Application) {
        MMKV.initialize(application)
    }

    fun getMmkv(): MMKV {
        return MMKV.defaultMMKV()
    }
}
