// Stand-in for Kongzue DialogV3's OnDialogButtonClickListener: called when a dialog button is clicked.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    /**
     * @param baseDialog the dialog whose button was clicked
     * @param v          the clicked button
     * @return true to keep the dialog open, false to let it close
     */
    boolean onClick(BaseDialog baseDialog, View v);
}
