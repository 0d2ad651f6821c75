package com.pelmevex.basewheel.base

import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import com.pelmevex.basewheel.databinding.ActivityWebBinding

/**
 * Shows one web page in a WebView.
 */
class WebActivity : BaseViewBindActivity<ActivityWebBinding>() {

    override fun getViewBinding(): ActivityWebBinding = ActivityWebBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // Links open inside this WebView rather than in another app.
        activityBinding.webView.webViewClient = WebViewClient()
        // Throws when the activity is started without KEY_URL; start always supplies it.
        activityBinding.webView.loadUrl(intent.getStringExtra(KEY_URL)!!)
    }

    companion object {
        const val KEY_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(KEY_URL, url))
        }
    }
}
