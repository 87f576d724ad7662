package app.core.widgets;

import android.content.Context;
import android.widget.Toast;

/** A short toast. */
public final class ToastUtils {

  private ToastUtils() {
  }

  public static void show(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  /** An error message: a long toast (the payment options screen's failures). */
  public static void showError(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }
}
