/*
 * Binds a login button layout: bind finds the single required text view under the given root and
 * wraps both, throwing NullPointerException that names the ID if the text view is missing.
 */
package com.welbevia.welbevia.login.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class LoginButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCTextView loginButtonText;

  public LoginButtonBinding(@NonNull LinearLayout rootView, @NonNull UCTextView loginButtonText) {
    this.rootView = rootView;
    this.loginButtonText = loginButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonBinding bind(@NonNull View rootView) {

    // Holds the ID being looked up, so the error path can name it after the break.
    int id;
    missingId: {
      id = com.welbevia.welbevia.login.ViewIds.login_button_text;
      UCTextView loginButtonText = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoginButtonBinding((LinearLayout) rootView, loginButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
