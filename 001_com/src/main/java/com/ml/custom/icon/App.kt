/*
 * Runs process-wide setup after super.onCreate, where Hilt injects the app: CrashHandler first,
 * then MmkvStore, then the agreement URLs.
 */
package com.ml.custom.icon

import app.agreement.AgreementLinks
import app.crash.CrashHandler
import app.storage.MmkvStore
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        CrashHandler.instance.init(this)
        MmkvStore.init(this)
        AgreementLinks.setAgreementUrls()
    }
}
