package com.welbevia.welbevia.widgetstore;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The blocking "please wait" dialog of the screens: one per activity, shown with a message while
 * a request runs and hidden when it ends. A cancelable one tells the given DialogInterface when
 * the user cancels it.
 */
public class UcProgressDialog extends DialogFragment {

    public static final String TAG = "UcProgressDialog";
    private static final String ARG_MESSAGE = "uc_progress_message";
    private static final String ARG_CANCELABLE = "uc_progress_cancelable";

    private DialogInterface dialogInterface;

    public static void showDialog(FragmentActivity activity, String message) {
        showDialog(activity, message, false, null);
    }

    public static void showDialog(FragmentActivity activity, String message, boolean isCancelable) {
        showDialog(activity, message, isCancelable, null);
    }

    public static void showDialogWithCancelable(FragmentActivity activity, String message, boolean isCancelable) {
        showDialog(activity, message, isCancelable, null);
    }

    public static void showProgressDialog(FragmentActivity activity, String message) {
        showDialog(activity, message, false, null);
    }

    public static void showDialog(FragmentActivity activity, String message, boolean isCancelable, DialogInterface dialogInterface) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideDialog(activity);
        UcProgressDialog fragment = new UcProgressDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_CANCELABLE, isCancelable);
        fragment.setArguments(args);
        fragment.dialogInterface = dialogInterface;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(fragment, TAG);
        ft.commitAllowingStateLoss();
    }

    public static void hideDialog(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment == null && !fm.isDestroyed()) {
            // an add still pending must not outlive the hide that follows it
            try {
                fm.executePendingTransactions();
            } catch (IllegalStateException ignored) {
            }
            fragment = fm.findFragmentByTag(TAG);
        }
        if (fragment instanceof UcProgressDialog) {
            ((UcProgressDialog) fragment).dismissAllowingStateLoss();
        }
    }

    public static void dismissDialog(FragmentActivity activity) {
        hideDialog(activity);
    }

    public static void dismissProgressDialog(FragmentActivity activity) {
        hideDialog(activity);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        boolean cancelable = args.getBoolean(ARG_CANCELABLE);
        setCancelable(cancelable);
        ProgressDialog dialog = new ProgressDialog(requireActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(args.getString(ARG_MESSAGE));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
    }
}
