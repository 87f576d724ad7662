/*
 * Wraps an already inflated login-input view tree and resolves its children once into final
 * fields, so callers can reach them without repeated lookups. The static bind method builds an
 * instance from a root view. It looks up each required child by id and stops at the first absent
 * one, throwing a NullPointerException that names it. Otherwise it constructs the binding,
 * wrapping the phone-input child in its own nested binding. The llVersion field is not a separate
 * child: it holds the root view itself.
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
import com.braderia.uicomponents.UCIconTextView;
import com.braderia.uicomponents.UCTextView;
import com.braderia.uicomponents.databinding.UcPhoneInputBinding;

public final class LoginInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCIconTextView errorMessage;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final AppCompatImageView mainIcon;

  @NonNull
  public final UCEditText masterLogin;

  @NonNull
  public final UCTextView subTitle;

  @NonNull
  public final UCTextView title;

  @NonNull
  public final UcPhoneInputBinding ucPhoneInputLayout;

  public LoginInputBinding(@NonNull LinearLayout rootView,
      @NonNull UCIconTextView errorMessage, @NonNull LinearLayout llVersion,
      @NonNull AppCompatImageView mainIcon, @NonNull UCEditText masterLogin,
      @NonNull UCTextView subTitle, @NonNull UCTextView title,
      @NonNull UcPhoneInputBinding ucPhoneInputLayout) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.llVersion = llVersion;
    this.mainIcon = mainIcon;
    this.masterLogin = masterLogin;
    this.subTitle = subTitle;
    this.title = title;
    this.ucPhoneInputLayout = ucPhoneInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInputBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Success returns from inside this labeled block, and every break lands just after it. The two
    // lines following the block therefore run only when a lookup failed, with id naming that view.
    // Checks run in a fixed order: if main_icon and title were both absent, the message would name
    // main_icon.
    missingId: {
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null on a miss.
      UCIconTextView errorMessage = ViewBindings.findChildViewById(rootView, ViewIds.error_message);
      if (errorMessage == null) {
        id = ViewIds.error_message;
        break missingId;
      }

      // The cast happens after the error_message check, so a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view error.
      LinearLayout llVersion = (LinearLayout) rootView;

      AppCompatImageView mainIcon = ViewBindings.findChildViewById(rootView, ViewIds.main_icon);
      if (mainIcon == null) {
        id = ViewIds.main_icon;
        break missingId;
      }

      UCEditText masterLogin = ViewBindings.findChildViewById(rootView, ViewIds.master_login);
      if (masterLogin == null) {
        id = ViewIds.master_login;
        break missingId;
      }

      UCTextView subTitle = ViewBindings.findChildViewById(rootView, ViewIds.sub_title);
      if (subTitle == null) {
        id = ViewIds.sub_title;
        break missingId;
      }

      UCTextView title = ViewBindings.findChildViewById(rootView, ViewIds.title);
      if (title == null) {
        id = ViewIds.title;
        break missingId;
      }

      View ucPhoneInputLayout = ViewBindings.findChildViewById(rootView, ViewIds.uc_phone_input_layout);
      if (ucPhoneInputLayout == null) {
        id = ViewIds.uc_phone_input_layout;
        break missingId;
      }
      // The phone-input child is kept only as its nested binding, so its inner views are reached
      // through ucPhoneInputLayout.
      UcPhoneInputBinding ucPhoneInputLayoutBinding = UcPhoneInputBinding.bind(ucPhoneInputLayout);

      return new LoginInputBinding((LinearLayout) rootView, errorMessage, llVersion, mainIcon,
          masterLogin, subTitle, title, ucPhoneInputLayoutBinding);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
