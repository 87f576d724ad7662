/*
 * Gathers static helpers for the payment screens: text, HTML and image setters, visibility for
 * several views at once, emptiness checks for collections and text, and hiding the soft keyboard.
 * Each view helper does nothing when the view it is handed is null, and the private constructor
 * stops the class from being instantiated.
 */
package app.core.consumer.common;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Collection;

/** Small view and value helpers of the payment screens. */
public final class CommonUtils {

  private CommonUtils() {
  }

  /** A JSON object as a value to put into another JSON object. */
  public static Object toJsonValue(Object json) {
    // Returns the argument itself, with no conversion.
    return json;
  }

  public static boolean isNotEmpty(Collection<?> collection) {
    return collection != null && !collection.isEmpty();
  }

  public static boolean isEmpty(CharSequence text) {
    return TextUtils.isEmpty(text);
  }

  public static void hideKeyboard(Activity activity) {
    View focus = activity.getCurrentFocus();
    // With no focused view there is no window token to hide the keyboard from, so the call does
    // nothing.
    if (focus != null) {
      ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
  }

  public static void setHtmlText(String html, TextView view) {
    if (view != null) {
      // Null HTML clears the view to an empty string, and any other HTML is parsed in legacy mode
      // before it is shown.
      view.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
  }

  public static void setText(String text, TextView view) {
    if (view != null) {
      view.setText(text == null ? "" : text);
    }
  }

  public static void loadImage(String url, ImageView view) {
    // A null or empty URL leaves the view's current image in place instead of clearing it.
    if (view != null && !TextUtils.isEmpty(url)) {
      Glide.with(view.getContext()).load(url).into(view);
    }
  }

  public static void setVisibility(int visibility, View... views) {
    for (View view : views) {
      // Null entries among the views are skipped, so callers may pass views that were never found.
      if (view != null) {
        view.setVisibility(visibility);
      }
    }
  }
}
