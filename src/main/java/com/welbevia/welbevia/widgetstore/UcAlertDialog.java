/*
 * Shows a modal alert and reports which button was pressed back through a ResultReceiver. The
 * static show methods put the message, title, cancel flag and button texts into the fragment's
 * arguments and add the fragment. onCreateDialog then reads these back to build the AlertDialog.
 * Clicks and cancels both go through sendResult, which posts the button id to the receiver.
 * UcDialogReceiver turns that id into a positive, neutral or negative callback on the main thread.
 */
package com.welbevia.welbevia.widgetstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class UcAlertDialog extends DialogFragment implements DialogInterface.OnClickListener, DialogInterface.OnShowListener {

    public static final String TAG = "UcAlertDialog";
    public AlertDialog alertDialog;

    /**
     * The dialog is not cancelable and shows the default OK and Cancel buttons, because the null
     * texts fall back to the system strings in onCreateDialog.
     */
    public static void showMessageDialog(FragmentActivity activity, UcDialogReceiver receiver, String message, String title) {
        showCancelableDialog(activity, receiver, message, title, false);
    }

    public static void showCancelableDialog(FragmentActivity activity, UcDialogReceiver receiver, String message, String title, boolean isCancellable) {
        showDialogWithButtons(activity, receiver, message, title, isCancellable, null, null, false);
    }

    /**
     * Null button texts are allowed and become the system OK and Cancel labels. The receiver is
     * carried in the arguments so that sendResult can find it later.
     */
    public static void showDialogWithButtons(FragmentActivity activity, UcDialogReceiver receiver, String message, String title, boolean isCancellable, String positiveButtonText, String negativeButtonText, boolean hideNegativeButton) {
        Fragment fragment = new UcAlertDialog();
        Bundle args = new Bundle();
        args.putString("uc_dialog_message", message);
        args.putString("uc_dialog_title", title);
        args.putBoolean("uc_dialog_cancelable", isCancellable);
        args.putBoolean("uc_dialog_hide_negative_button", hideNegativeButton);
        args.putString("uc_dialog_positive_text", positiveButtonText);
        args.putString("uc_dialog_negative_text", negativeButtonText);
        args.putParcelable("uc_dialog_result_receiver", receiver);

        fragment.setArguments(args);

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(fragment, TAG);
        // Allowing state loss avoids an exception when the activity has already saved its state,
        // but the added dialog can then be lost.
        ft.commitAllowingStateLoss();
    }

    /**
     * The result code is always RESULT_OK, and the pressed button travels in the bundle. If the
     * arguments hold no receiver, nothing is reported.
     */
    public final void sendResult(int buttonId) {
        Bundle data = getArguments();
        ResultReceiver receiver = data.getParcelable("uc_dialog_result_receiver");
        if (receiver == null)
            return;
        Bundle result = new Bundle();
        result.putInt("uc_dialog_result_button_id_param", buttonId);
        receiver.send(Activity.RESULT_OK, result);
    }

    /**
     * A back press or outside touch, possible only when the dialog is cancelable, is reported as a
     * negative click, so receivers treat it as Cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        sendResult(DialogInterface.BUTTON_NEGATIVE);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sendResult(which);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String message = args.getString("uc_dialog_message");
        String title = args.getString("uc_dialog_title");
        boolean cancelable  = args.getBoolean("uc_dialog_cancelable");
        boolean isNegativeHidden = args.getBoolean("uc_dialog_hide_negative_button");

        // getString with a default also returns the default when the stored value is null. So a
        // null text passed to showDialogWithButtons shows the system OK or Cancel label.
        String positiveButtonText = args.getString("uc_dialog_positive_text", getString(android.R.string.ok));
        String negativeButtonText = args.getString("uc_dialog_negative_text", getString(android.R.string.cancel));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (!TextUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        // The flag is also set on the fragment, because DialogFragment applies its own cancelable
        // setting to the dialog it shows.
        setCancelable(cancelable);
        builder.setPositiveButton(positiveButtonText, this);
        if (!isNegativeHidden)
            builder.setNegativeButton(negativeButtonText, this);

        alertDialog = builder.create();
        // The buttons only exist once the dialog is shown, so their colors are set in onShow.
        alertDialog.setOnShowListener(this);
        return alertDialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (alertDialog != null) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(getActivity(), ColorResources.primary_new));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(getActivity(), ColorResources.uc_black_54));
        }
    }

    @SuppressLint("ParcelCreator")
    public static abstract class UcDialogReceiver extends ResultReceiver {

        public UcDialogReceiver() {
            // The receiver is bound to the main looper, so the click callbacks run on the UI
            // thread whichever thread calls send.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public final void onReceiveResult(int resultCode, Bundle resultData) {
            int buttonId = resultData.getInt("uc_dialog_result_button_id_param");
            switch (buttonId) {
                case DialogInterface.BUTTON_POSITIVE:
                    positiveClicked();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    neutralClicked();
                    break;
                // Any other id lands here, including BUTTON_NEGATIVE from a click or from
                // onCancel.
                default:
                    negativeClicked();
                    break;
            }
        }

        /**
         * The empty defaults let subclasses override only the buttons they need.
         */
        public void positiveClicked() {

        }

        public void neutralClicked() {

        }

        public void negativeClicked() {

        }
    }

}
