package com.pelmevex.basewheel.base

import android.app.Activity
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
        activityBinding.webView.settings.javaScriptEnabled = true
        // Links open inside this WebView rather than in another app.
        activityBinding.webView.webViewClient = WebViewClient()
        activityBinding.webView.loadUrl(intent.getStringExtra(KEY_URL)!!)
    }

    companion object {
        const val KEY_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java).putExtra(KEY_URL, url)
            // A context that is not an activity needs a new task to start one.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
