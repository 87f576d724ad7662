package com.welbevia.welbevia.core.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Holds the one app dialog on screen, so a new prompt can dismiss the one before it.
 */
public class DialogUtil {

    private static DialogUtil instance;
    private Dialog dialog;

    public static synchronized DialogUtil getInstance() {
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Asks the user to rate the app; the positive button hands source (the rating action) to
     * AppUtil's review handling. categoryKey tells where the prompt was raised.
     */
    public void showRatingDialog(final Activity activity, String title, String message, String positiveText,
                                 String negativeText, String source, String categoryKey) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (d, which) -> AppUtil.performReviewRatingAction(AppUtil.getInstance(), activity, source))
                .setNegativeButton(negativeText, (d, which) -> d.dismiss())
                .create();
        dialog.show();
    }
}
