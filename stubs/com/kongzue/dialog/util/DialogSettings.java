// Stand-in for Kongzue DialogV3's DialogSettings: the light/dark dialog theme choice.
package com.kongzue.dialog.util;

public final class DialogSettings {

    private DialogSettings() {
    }

    /** Colour scheme of a dialog. */
    public enum THEME {
        LIGHT,
        DARK
    }
}
