/*
 * Binds a login field layout holding one required edit text: inflate creates the layout and hands
 * its root to bind, which finds the edit text by ID or throws NullPointerException naming it.
 */
package com.welbevia.welbevia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.login.LoginLayouts;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;

public final class LoginFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCEditText loginFieldText;

  public LoginFieldBinding(@NonNull LinearLayout rootView, @NonNull UCEditText loginFieldText) {
    this.rootView = rootView;
    this.loginFieldText = loginFieldText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view stays unattached and the layout root's own layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done below so bind gets the inflated view rather
    // than the parent.
    View root = inflater.inflate(LoginLayouts.login_fields_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFieldBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = com.welbevia.welbevia.login.ViewIds.login_field_text;
      UCEditText loginFieldText = ViewBindings.findChildViewById(rootView, id);
      if (loginFieldText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new LoginFieldBinding((LinearLayout) rootView, loginFieldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
