package com.braderia.dialog;

/**
 * String ids of the dialogs' buttons.
 */
public final class ResString {
    public static final int ok = R.string.ok;
    public static final int utils_cancel = R.string.utils_cancel;
}
