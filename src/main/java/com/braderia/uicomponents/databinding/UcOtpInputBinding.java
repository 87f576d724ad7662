/*
 * Wraps a LinearLayout root and its single UCOtpInputView child. There is no inflate method, so
 * callers pass an already inflated view to bind, which returns the binding or throws a
 * NullPointerException naming otp_input_view when that child is absent.
 */
package com.braderia.uicomponents.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.uicomponents.UCOtpInputView;
import com.braderia.uicomponents.ViewIds;

public final class UcOtpInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCOtpInputView otpInputView;

  public UcOtpInputBinding(@NonNull LinearLayout rootView, @NonNull UCOtpInputView otpInputView) {
    this.rootView = rootView;
    this.otpInputView = otpInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcOtpInputBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.otp_input_view;
      // The search covers the descendants of rootView but not rootView itself, so a root that is
      // itself the view with this id is not found and the throw follows.
      UCOtpInputView otpInputView = ViewBindings.findChildViewById(rootView, id);
      if (otpInputView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new UcOtpInputBinding((LinearLayout) rootView, otpInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
