/*
 * Shows a one-button alert built with AppCompat's AlertDialog.Builder.
 */
package app.core.widgets;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Plain alerts of the payment screens. */
public final class DialogUtils {

  private DialogUtils() {
  }

  public static AlertDialog showAlert(Context context, String message, String button,
      DialogInterface.OnClickListener listener) {
    // Builds and shows the dialog in one chain and returns it, so the caller can dismiss it later.
    return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, listener).show();
  }
}
