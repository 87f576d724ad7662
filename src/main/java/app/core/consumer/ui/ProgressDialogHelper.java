package app.core.consumer.ui;

import android.app.ProgressDialog;
import android.content.Context;

/** One blocking progress dialog at a time: show replaces nothing while one is up, dismiss closes it. */
public class ProgressDialogHelper {

  private ProgressDialog dialog;

  public void show(Context context, boolean cancelable) {
    if (dialog != null && dialog.isShowing()) {
      return;
    }
    dialog = new ProgressDialog(context);
    dialog.setCancelable(cancelable);
    dialog.show();
  }

  public void dismiss() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    dialog = null;
  }
}
