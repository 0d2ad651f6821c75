// Stand-in for Kongzue DialogV3's TipDialog: a small non-cancelable dialog with a spinner (wait) or a result message that closes itself.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A wait dialog ({@link #showWait}) shows a spinner and a message until it is dismissed; a result
 * dialog ({@link #show}) shows an error mark and the message, and closes itself after
 * {@link #AUTO_CLOSE_MILLIS}. Neither can be cancelled by the user.
 */
public class TipDialog extends BaseDialog {

    /** Kind of result a tip reports. */
    public enum TYPE {
        /**
         * Only ERROR is defined here; the library's TYPE also has WARNING, SUCCESS and OTHER.
         */
        ERROR
    }

    /** How long a result tip stays before it closes itself. */
    static final long AUTO_CLOSE_MILLIS = 1500;

    /** Tips currently showing; {@link #dismiss()} closes them. */
    private static final List<TipDialog> SHOWING = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The result kind, or null for a wait tip. */
    private final TYPE type;
    private String message;
    private TextView messageView;

    private TipDialog(AppCompatActivity activity, String message, TYPE type) {
        super(activity);
        this.message = message;
        this.type = type;
    }

    /** Shows a wait tip with a spinner and the message; it stays until dismissed. */
    public static TipDialog showWait(AppCompatActivity activity, String message) {
        TipDialog tip = new TipDialog(activity, message, null);
        tip.runOnMain(tip::buildAndShow);
        return tip;
    }

    /** Shows a result tip of the given type; it closes itself after a moment. */
    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        TipDialog tip = new TipDialog(activity, message, type);
        tip.runOnMain(tip::buildAndShow);
        return tip;
    }

    /** Closes every tip that is showing. */
    public static void dismiss() {
        List<TipDialog> tips;
        synchronized (SHOWING) {
            tips = new ArrayList<>(SHOWING);
        }
        for (TipDialog tip : tips) {
            if (tip.activity.isDestroyed()) {
                // Its window went with the activity; only forget it.
                synchronized (SHOWING) {
                    SHOWING.remove(tip);
                }
            } else {
                tip.doDismiss();
            }
        }
    }

    /** Replaces the message; a tip that is showing shows the new text at once. */
    public TipDialog setMessage(String message) {
        this.message = message;
        runOnMain(() -> {
            if (messageView != null) {
                messageView.setText(message);
            }
        });
        return this;
    }

    private void buildAndShow() {
        if (dismissed) {
            return;
        }
        AppCompatDialog tipDialog = new AppCompatDialog(activity);
        tipDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setContentView(buildContent(tipDialog.getContext()));
        tipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tipDialog.setOnDismissListener(d -> {
            handler.removeCallbacksAndMessages(null);
            synchronized (SHOWING) {
                SHOWING.remove(this);
            }
        });
        dialog = tipDialog;
        showDialog();
        if (!tipDialog.isShowing()) {
            return;
        }
        synchronized (SHOWING) {
            SHOWING.add(this);
        }
        if (type != null) {
            handler.postDelayed(this::doDismiss, AUTO_CLOSE_MILLIS);
        }
    }

    private View buildContent(Context context) {
        int pad = dp(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(context, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(dp(context, 12));
        box.setBackground(background);

        if (type == null) {
            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminate(true);
            spinner.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
            box.addView(spinner, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        } else {
            TextView mark = new TextView(context);
            mark.setText("\u2715");
            mark.setTextColor(Color.WHITE);
            mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            mark.setGravity(Gravity.CENTER);
            box.addView(mark, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        messageView = new TextView(context);
        messageView.setId(View.generateViewId());
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(context, 12);
        box.addView(messageView, messageParams);
        return box;
    }
}
