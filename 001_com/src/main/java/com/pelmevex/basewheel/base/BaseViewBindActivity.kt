/*
 * Base activity that builds its view from a ViewBinding, runs the subclass's setup hooks and, when
 * the subclass enables it, shows an agreement dialog until the user agrees once. Agreement is
 * stored under KEY_AGREED in MmkvStore, so later starts skip the dialog. The activity is also a
 * main-thread coroutine scope whose jobs end in onDestroy.
 */
package com.pelmevex.basewheel.base

import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.click.ClickCallback
import app.click.ClickListener
import app.config.AgreementDialogConfig
import app.storage.MmkvStore
import com.pelmevex.basewheel.databinding.LayoutUserPrivacyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Sets the binding's root as the content view, then calls initView and registerLiveEvent. On the
 * first start it asks the user to agree to the user agreement and the privacy policy.
 */
abstract class BaseViewBindActivity<T : ViewBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var activityBinding: T

    abstract fun getViewBinding(): T

    open fun initView() {}

    open fun registerLiveEvent() {}

    open fun getUserAgreementClick(): ClickListener? = null

    open fun getPrivacyAgreementClick(): ClickCallback? = null

    /**
     * Both switches default to false, so no dialog appears unless a subclass overrides the one for
     * its build type: debuggable builds ask isDebugCanShowAgreeDialog, others ask
     * isCanShowAgreeDialog.
     */
    open fun isCanShowAgreeDialog(): Boolean = false

    open fun isDebugCanShowAgreeDialog(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = getViewBinding()
        setContentView(activityBinding.root)
        initView()
        registerLiveEvent()
        showAgreeDialog()
    }

    private fun showAgreeDialog() {
        val debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        val canShow = if (debug) isDebugCanShowAgreeDialog() else isCanShowAgreeDialog()
        // A missing key reads as false, so until the positive button is pressed the dialog returns
        // on every onCreate.
        if (!canShow || MmkvStore.getMmkv().decodeBool(KEY_AGREED, false)) {
            return
        }
        val privacy = LayoutUserPrivacyBinding.inflate(layoutInflater)
        privacy.tvUser.setOnClickListener { getUserAgreementClick()?.onClick() }
        privacy.tvPrivacy.setOnClickListener { getPrivacyAgreementClick()?.onClick() }
        // The dialog cannot be cancelled, so back or an outside tap cannot dismiss it. Declining
        // finishes the activity and stores nothing.
        AlertDialog.Builder(this)
            .setTitle("用户协议和隐私协议")
            .setMessage(String.format(AgreementDialogConfig.welcomeText, applicationInfo.loadLabel(packageManager)))
            .setView(privacy.root)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> MmkvStore.getMmkv().encode(KEY_AGREED, true) }
            .setNegativeButton("不同意") { _, _ -> finish() }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    companion object {
        const val KEY_AGREED = "agreed"
    }
}
