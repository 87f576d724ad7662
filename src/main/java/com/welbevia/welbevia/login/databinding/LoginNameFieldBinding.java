/*
 * Binds a name field layout made of a title widget and an edit text. inflate creates the layout,
 * optionally attaches it to a parent, and passes the root to bind, which looks up the edit text
 * and then the title by ID and throws NullPointerException naming the first one missing.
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
import com.welbevia.welbevia.widgetstore.TitleWidget;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;

public final class LoginNameFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCEditText loginFieldText;

  @NonNull
  public final TitleWidget twNameTitle;

  public LoginNameFieldBinding(@NonNull LinearLayout rootView,
      @NonNull UCEditText loginFieldText, @NonNull TitleWidget twNameTitle) {
    this.rootView = rootView;
    this.loginFieldText = loginFieldText;
    this.twNameTitle = twNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginNameFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNameFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; with attach true,
    // inflate would return the parent instead.
    View root = inflater.inflate(LoginLayouts.login_name_field_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNameFieldBinding bind(@NonNull View rootView) {

    // Tracks the ID of the current lookup for the error message.
    int id;
    missingId: {
      id = com.welbevia.welbevia.login.ViewIds.login_field_text;
      UCEditText loginFieldText = ViewBindings.findChildViewById(rootView, id);
      if (loginFieldText == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.login.ViewIds.tw_name_title;
      TitleWidget twNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (twNameTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LoginNameFieldBinding((LinearLayout) rootView, loginFieldText, twNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
