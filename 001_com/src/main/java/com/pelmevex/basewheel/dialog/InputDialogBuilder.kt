/*
 * Builds and shows an AlertDialog that holds one text input, with its title, message, buttons and
 * callbacks set through setters before show is called. show dismisses any earlier dialog, then
 * buildAlertBuilder registers a lifecycle observer on the activity, inflates the input layout and
 * wires the buttons and key handling. Once the dialog is shown, the caller's show callback runs,
 * and 100 ms later the input may be focused, the keyboard requested and the text selected. The
 * observer dismisses a still-showing dialog on activity destroy, and the dismiss listener
 * unregisters it.
 */
package com.pelmevex.basewheel.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelmevex.basewheel.databinding.LayoutInputDialogBinding

class InputDialogBuilder(context: FragmentActivity) {
    var activity: FragmentActivity = context
        private set
    var requestFocusOnShow: Boolean = true
        private set
    var selectAllOnShow: Boolean = true
        private set
    private var title: String = "标题"
    private var message: String = "信息"
    private var cancelable = true
    /**
     * Holds the most recently created dialog and stays null until show is first called.
     */
    var dialog: AlertDialog? = null
        private set
    private var positiveListener: (DialogInterface, Int) -> Unit = { _, _ -> }
    private var negativeListener: (DialogInterface, Int) -> Unit = { _, _ -> }
    private var neutralListener: (DialogInterface, Int) -> Unit = { _, _ -> }
    private var positiveText: String = "确定"
    private var negativeText: String = "取消"
    /**
     * While this is empty, buildAlertBuilder adds no neutral button.
     */
    private var neutralText: String = ""
    private var inputViewListener: (TextInputLayout, TextInputEditText) -> Unit =
        { _, _ -> }
    /**
     * Replaced by the freshly inflated input on every build, so it refers to the current dialog's
     * field.
     */
    var editText: EditText? = null
        private set

    private var dismissListener: (DialogInterface) -> Unit = {}

    /**
     * activity销毁时关闭对话框
     */
    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {


        // The isShowing check leaves an already-closed dialog alone.
        private fun dismissOnDestroy(event: Lifecycle.Event) {
            if (dialog != null && event == Lifecycle.Event.ON_DESTROY) {
                if (dialog!!.isShowing) {
                    dialog?.dismiss()
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            dismissOnDestroy(Lifecycle.Event.ON_DESTROY)
        }
    }
    /**
     * Returning true consumes the key. Only the release of Back is passed to backKeyAction. Other
     * keys and the Back press-down return false and are left to the dialog's normal handling.
     */
    private var keyPredicate: (DialogInterface, Int, KeyEvent) -> Boolean =
        { dialog, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // backKeyAction is read when the key arrives, so the field declared below is
                // already initialised by then.
                backKeyAction(dialog, keyCode, event)
            } else {
                false
            }
        }
    /**
     * By default a Back release dismisses the dialog and consumes the event.
     */
    private var backKeyAction: (DialogInterface, Int, KeyEvent) -> Boolean = { dialog, _, _ ->
        dialog.dismiss()
        true
    }
    private var showListener: (DialogInterface) -> Unit =
         { }

    fun setNegativeListener(block: (DialogInterface, Int) -> Unit) {
        this.negativeListener = block
    }

    fun setNeutralListener(block: (DialogInterface, Int) -> Unit) {
        this.neutralListener = block
    }

    fun setPositiveListener(block: (DialogInterface, Int) -> Unit) {
        positiveListener = block
    }

    fun setInputViewListener(block: (TextInputLayout, TextInputEditText) -> Unit) {
        inputViewListener = block
    }


    fun setMessage(message: String) {
        this.message = message
    }

    fun setNeutralText(neutralText: String) {
        this.neutralText = neutralText
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * 对话框显示后请求焦点、弹出软键盘并设置选中位置
     */
    private inner class FocusInputRunnable(private val text: EditText, private val outer: OnShowFocusListener) : Runnable{
        override fun run() {
            // Focus and the keyboard are requested only when the flag is set and the input is
            // visible. The selection step below runs either way.
            if (requestFocusOnShow && text.visibility == View.VISIBLE) {
                text.setFocusable(true)
                text.setFocusableInTouchMode(true)
                text.requestFocus()

                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)

            }
            if (selectAllOnShow) {
                text.selectAll()
            } else {
                val txt = text.text
                // An empty or null text puts the cursor at 0; otherwise it goes after the last
                // character, e.g. 4 for "abcd".
                val selection = if (txt == null || txt.isEmpty()) 0 else text.text.toString().length
                text.setSelection(selection)
            }

        }

    }

    private  inner class OnShowFocusListener : DialogInterface.OnShowListener {

        override fun onShow(dialogInterface: DialogInterface) {
            showListener(dialogInterface)
            val text = editText
            // The focus step is posted to run 100 ms after the dialog shows. If no input has been
            // built yet, nothing is posted.
            text?.postDelayed( FocusInputRunnable(text, this),   100)
        }


    }


    fun buildAlertBuilder() : AlertDialog.Builder{
        val builder = AlertDialog.Builder(activity)
        // The observer is added on each build and removed again by the dismiss listener set below.
        activity.lifecycle.addObserver(lifecycleObserver)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)
        builder.setPositiveButton(positiveText, positiveListener)
        if (neutralText.isNotEmpty()) {
            builder.setNeutralButton(neutralText, neutralListener)
        }
        builder.setNegativeButton(negativeText, negativeListener)
        // Unregisters the observer before running the caller's dismiss callback, so a dismissed
        // dialog is not tracked on destroy.
        builder.setOnDismissListener { dialog -> activity.lifecycle.removeObserver(lifecycleObserver)
            dismissListener(dialog) }
                // Inflating from the builder's context lets the input pick up the dialog's theme.
                val binding = LayoutInputDialogBinding.inflate(LayoutInflater.from(builder.context))
        // The caller's hook runs before the view is attached, so it can configure the layout and
        // field, for example the hint or the starting text.
        inputViewListener(binding.textInputLayout, binding.editText)
        editText = binding.editText
        builder.setView(binding.root)

        builder.setOnKeyListener {  dialog, keyCode, event ->
            keyPredicate(dialog, keyCode, event)
        }
        return builder
    }

    fun show() {
         // Each call builds a fresh dialog and replaces the stored one; the earlier dialog is
         // dismissed first, so none is left that the destroy observer no longer tracks.
         dialog?.dismiss()
         dialog = buildAlertBuilder().create()
            dialog?.apply {
                // The show listener must be set before show() is called, or the focus step would
                // not run for this showing.
                setOnShowListener(OnShowFocusListener())
                show()
        }

    }

}
