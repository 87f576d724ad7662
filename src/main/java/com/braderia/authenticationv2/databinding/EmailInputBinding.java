/*
 * Binds a LinearLayout root to four required children found by id beneath it: an edit text, an
 * image view and two text views. bind is the only factory. It returns a binding holding all five
 * views, or throws a NullPointerException naming the first id it cannot find.
 */
package com.braderia.authenticationv2.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCEditText;
import com.braderia.uicomponents.UCTextView;

public final class EmailInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCEditText inputEmail;

  @NonNull
  public final AppCompatImageView mainIcon;

  @NonNull
  public final UCTextView subTitle;

  @NonNull
  public final UCTextView title;

  public EmailInputBinding(@NonNull LinearLayout rootView, @NonNull UCEditText inputEmail,
      @NonNull AppCompatImageView mainIcon, @NonNull UCTextView subTitle,
      @NonNull UCTextView title) {
    this.rootView = rootView;
    this.inputEmail = inputEmail;
    this.mainIcon = mainIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Here id is assigned after the lookup but before the null test, so a break still reports
      // the view that was just sought.
      UCEditText inputEmail = ViewBindings.findChildViewById(rootView, ViewIds.input_email_id);
      id = ViewIds.input_email_id;
      if (inputEmail == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the earliest is
      // named: input_email_id, then main_icon, sub_title and title.
      AppCompatImageView mainIcon = ViewBindings.findChildViewById(rootView, ViewIds.main_icon);
      id = ViewIds.main_icon;
      if (mainIcon == null) {
        break missingId;
      }

      UCTextView subTitle = ViewBindings.findChildViewById(rootView, ViewIds.sub_title);
      id = ViewIds.sub_title;
      if (subTitle == null) {
        break missingId;
      }

      UCTextView title = ViewBindings.findChildViewById(rootView, ViewIds.title);
      id = ViewIds.title;
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all children were found.
      return new EmailInputBinding((LinearLayout) rootView, inputEmail, mainIcon, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
