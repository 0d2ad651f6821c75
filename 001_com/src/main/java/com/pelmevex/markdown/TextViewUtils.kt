/*
 * Sets the text and hides the view when that text is null or empty.
 */
package com.pelmevex.markdown

import android.text.TextUtils
import android.widget.TextView

fun TextView.textOrHide(text: CharSequence?) {
    setText(text)
    hidden = TextUtils.isEmpty(text)
}
