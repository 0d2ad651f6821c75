// Stand-in for Kongzue DialogV3's BaseDialog: the common part of its dialogs, a platform Dialog shown over an AppCompatActivity.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the activity a dialog belongs to and the platform {@link Dialog} that shows it.
 * Subclasses build {@link #dialog} and call {@link #showDialog()}.
 */
public abstract class BaseDialog {

    protected final AppCompatActivity activity;
    protected Dialog dialog;
    /** Set by doDismiss; a dialog closed before it could show is not shown afterwards. */
    protected volatile boolean dismissed;

    protected BaseDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Shows the built dialog, unless its activity is already finishing. */
    protected void showDialog() {
        if (dialog != null && !dismissed && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Closes the dialog if it is showing. May be called from any thread. */
    public void doDismiss() {
        dismissed = true;
        runOnMain(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    /** Runs the action now when on the main thread, otherwise posts it there. */
    protected void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            activity.runOnUiThread(action);
        }
    }

    protected static int dp(Context context, float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
