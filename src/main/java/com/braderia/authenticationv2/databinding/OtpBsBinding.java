/*
 * Binds the fragment_otp_b_s layout, whose back_button and otp_content children match those
 * OtpBinding looks up, but under a LinearLayout root. Both inflate overloads end in bind, which
 * looks up back_button and then otp_content and wraps the latter in an OtpInputBinding. It throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.braderia.authenticationv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.LayoutIds;
import com.braderia.authenticationv2.ViewIds;

public final class OtpBsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final OtpInputBinding otpContent;

  /**
   * Stores the three references unchecked; use bind to get views that have been verified.
   */
  public OtpBsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull OtpInputBinding otpContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.otpContent = otpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the inflated root itself. addView then attaches it only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_otp_b_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.otp_content;
      View otpContent = ViewBindings.findChildViewById(rootView, id);
      if (otpContent == null) {
        break missingId;
      }
      OtpInputBinding binding_otpContent = OtpInputBinding.bind(otpContent);

      return new OtpBsBinding((LinearLayout) rootView, backButton, binding_otpContent);
    }
    // For example, if back_button is absent, id is still ViewIds.back_button, otp_content is never
    // searched, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
