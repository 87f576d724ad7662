package com.welbevia.utilities;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Plain alerts: a title, a message and one confirming button whose click the listener takes.
 */
public class DialogUtils {

  public static AlertDialog showAlert(Context context, String title, String message,
      DialogInterface.OnClickListener listener) {
    return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, listener).show();
  }
}
