/*
 * Holds optional callbacks for string and Uri results and their errors. Each notify call wraps its
 * value and code in a Pair and passes it to the matching callback, if one is set.
 */
package app.util

import android.net.Uri

/**
 * using:
 * ```
 *  ResultNotifier().apply{
 *       setStringCallback {
 *            Log.d("dede", "this is$it")
 *       }
 *  }.apply {
 *       notifyString("nihao pengyou", 0)
 *  }
 * ```
 */
class ResultNotifier {
    private var uriCallback: ((Pair<Uri, Int>) -> Unit)? = null
    private var uriErrorCallback: ((Pair<Uri, Int>) -> Unit)? = null
    private var stringCallback: ((Pair<String, Int>) -> Unit)? = null
    private var stringErrorCallback: ((Pair<String, Int>) -> Unit)? = null
    /**
     * A message sent before its callback is set is dropped, not queued; a later set replaces the
     * earlier listener.
     */
    fun notifyString(msg: String, code:Int) {
        stringCallback?.invoke(msg to code)
    }

    fun setStringCallback(action: (Pair<String, Int>) -> Unit) {
        stringCallback = action
    }

    fun notifyUri(uri: Uri, code:Int) {
        uriCallback?.invoke(uri to code)
    }

    fun setUriCallback(action: (Pair<Uri, Int>) -> Unit) {
        uriCallback = action
    }

    fun notifyStringError(msg: String, code: Int) {
        stringErrorCallback?.invoke(msg to code)
    }

    fun notifyUriError(uri: Uri, code: Int) {
        uriErrorCallback?.invoke(uri to code)
    }
}
