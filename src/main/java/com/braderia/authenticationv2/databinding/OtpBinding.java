/*
 * Binds the fragment_o_t_p layout to a ConstraintLayout root, a back button image, and an included
 * section held as an OtpInputBinding. Either inflate overload passes the inflated root to bind.
 * bind finds back_button and then otp_content, and throws a NullPointerException naming whichever
 * is absent first.
 */
package com.braderia.authenticationv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.LayoutIds;
import com.braderia.authenticationv2.ViewIds;

public final class OtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final OtpInputBinding otpContent;

  public OtpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull OtpInputBinding otpContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.otpContent = otpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached, so root is the layout's own root; attaching needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.fragment_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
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
      // otp_content is the root of an included layout, so it is found as a plain View and handed
      // to OtpInputBinding.bind for its children. Errors there bypass the missing-id report.
      OtpInputBinding binding_otpContent = OtpInputBinding.bind(otpContent);

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new OtpBinding((ConstraintLayout) rootView, backButton, binding_otpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
