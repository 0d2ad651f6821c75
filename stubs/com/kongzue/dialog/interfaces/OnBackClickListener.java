// Stand-in for Kongzue DialogV3's OnBackClickListener: called when Back is pressed while a dialog shows.
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    /**
     * @return true when the press is handled here, false to let the dialog close as usual
     */
    boolean onBackClick();
}
