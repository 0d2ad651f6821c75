/*
 * d, i and e tag a message and pass it to log, which picks a branch by that tag. The debug flag is
 * checked only on the info branch.
 */
package com.pelmevex.markdown

object Log {
    const val TAG = "MarkDown"
    const val D = "D"
    const val I = "I"
    const val E = "E"
    var debug = false

    fun d(msg: String) {
        log(msg, D)
    }

    fun i(msg: String) {
        log(msg, I)
    }

    fun e(msg: String) {
        log(msg, E)
    }

    // only errors are written to the system log
    private fun log(msg: String, type: String) {
        // A tag other than the three constants matches no branch, so the message is dropped.
        when (type) {
            I -> {
                if (!debug) return
            }
            D -> {
            }
            E -> {
                android.util.Log.e(TAG, msg)
            }
        }
    }
}
