// Stand-in for Kongzue DialogV3's FullScreenDialog: a full-screen dialog with a title bar (cancel, title, OK) over a custom layout.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/**
 * Built with {@link #build}, configured with the setters and shown with {@link #show()}. The
 * custom layout is inflated when the dialog shows and handed to its {@link OnBindView}. The OK
 * button calls its listener and closes the dialog unless the listener returns true; the cancel
 * button closes it; Back closes it unless the back listener returns true.
 */
public class FullScreenDialog extends BaseDialog {

    /** Binds the inflated custom layout. */
    public interface OnBindView {
        void onBind(FullScreenDialog dialog, View v);
    }

    private DialogSettings.THEME theme = DialogSettings.THEME.LIGHT;
    private int customLayoutId;
    private OnBindView onBindView;
    private String title;
    private String okText;
    private OnDialogButtonClickListener onOkClickListener;
    private String cancelText;
    private OnDismissListener onDismissListener;
    private OnBackClickListener onBackClickListener;
    /** The inflated custom layout of the dialog being shown. */
    private View customView;

    private FullScreenDialog(AppCompatActivity activity) {
        super(activity);
    }

    public static FullScreenDialog build(AppCompatActivity activity) {
        return new FullScreenDialog(activity);
    }

    public FullScreenDialog setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
        return this;
    }

    public FullScreenDialog setCustomView(int layoutResId, OnBindView onBindView) {
        this.customLayoutId = layoutResId;
        this.onBindView = onBindView;
        return this;
    }

    public FullScreenDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        this.okText = text;
        this.onOkClickListener = listener;
        return this;
    }

    public FullScreenDialog setCancelButton(String text) {
        this.cancelText = text;
        return this;
    }

    public FullScreenDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FullScreenDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public FullScreenDialog setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
        return this;
    }

    /** Builds the dialog, inflates and binds the custom layout, and shows it. */
    public FullScreenDialog show() {
        runOnMain(this::buildAndShow);
        return this;
    }

    private void buildAndShow() {
        if (dismissed) {
            return;
        }
        boolean light = theme == DialogSettings.THEME.LIGHT;
        AppCompatDialog fullDialog = new AppCompatDialog(activity, light
                ? android.R.style.Theme_Material_Light_NoActionBar
                : android.R.style.Theme_Material_NoActionBar) {
            @Override
            public void onBackPressed() {
                if (onBackClickListener != null && onBackClickListener.onBackClick()) {
                    return;
                }
                doDismiss();
            }
        };
        fullDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        fullDialog.setCancelable(true);
        fullDialog.setCanceledOnTouchOutside(false);
        // create() installs AppCompat's view factory, so the custom layout inflates AppCompat views.
        fullDialog.create();
        fullDialog.setContentView(buildContent(fullDialog.getContext(), light));
        Window window = fullDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        fullDialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        dialog = fullDialog;
        if (onBindView != null && customView != null) {
            onBindView.onBind(this, customView);
        }
        showDialog();
    }

    private View buildContent(Context context, boolean light) {
        int background = light ? Color.WHITE : 0xFF1E1E1E;
        int barColor = light ? 0xFFF7F7F7 : 0xFF2A2A2A;
        int titleColor = light ? 0xDE000000 : Color.WHITE;
        int buttonColor = light ? 0xFF3478F6 : 0xFF6FA3FF;
        int dividerColor = light ? 0x1F000000 : 0x33FFFFFF;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(background);

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(barColor);
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 52)));

        if (cancelText != null) {
            Button cancel = barButton(context, cancelText, buttonColor);
            cancel.setOnClickListener(v -> doDismiss());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            bar.addView(cancel, params);
        }

        TextView titleView = new TextView(context);
        titleView.setId(View.generateViewId());
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(titleView, titleParams);

        if (okText != null) {
            Button ok = barButton(context, okText, buttonColor);
            ok.setOnClickListener(v -> {
                boolean keepOpen = onOkClickListener != null && onOkClickListener.onClick(this, v);
                if (!keepOpen) {
                    doDismiss();
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            bar.addView(ok, params);
        }

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        FrameLayout container = new FrameLayout(context);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        customView = null;
        if (customLayoutId != 0) {
            customView = LayoutInflater.from(context).inflate(customLayoutId, container, false);
            container.addView(customView);
        }
        return root;
    }

    private static Button barButton(Context context, String text, int color) {
        Button button = new Button(context);
        button.setId(View.generateViewId());
        button.setText(text);
        button.setAllCaps(false);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setBackgroundColor(Color.TRANSPARENT);
        int pad = dp(context, 16);
        button.setPadding(pad, 0, pad, 0);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        return button;
    }
}
