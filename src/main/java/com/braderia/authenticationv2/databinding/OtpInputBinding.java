/*
 * Wraps an already inflated OTP-entry view tree and resolves its children once into final fields.
 * The static bind method looks up twelve children by id in a fixed order: a button container, a
 * progress indicator, error text, an icon, resend and timer views, titles, and the OTP input. On
 * the first absent child it throws a NullPointerException that names it. Otherwise it constructs
 * the binding, wrapping the OTP-input child in its own nested binding. The llVersion field holds
 * the root view itself rather than a looked-up child.
 */
package com.braderia.authenticationv2.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCIconTextView;
import com.braderia.uicomponents.UCIconView;
import com.braderia.uicomponents.UCTextView;
import com.braderia.uicomponents.databinding.UcOtpInputBinding;

public final class OtpInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final UCIconTextView errorMessage;

  /**
   * bind passes the root LinearLayout for this field, so llVersion and rootView always refer to
   * the same object.
   */
  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final AppCompatImageView mainIcon;

  @NonNull
  public final ConstraintLayout resendOtpLayout;

  @NonNull
  public final UCTextView resendTitle;

  @NonNull
  public final UCTextView subTitle;

  @NonNull
  public final UCIconView timerIcon;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final UCTextView timerText;

  @NonNull
  public final UCTextView title;

  /**
   * Holds the nested binding for the OTP-input child rather than the raw view, so the input's
   * inner views are reached through this field.
   */
  @NonNull
  public final UcOtpInputBinding ucOtpInput;

  public OtpInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull UCIconTextView errorMessage, @NonNull LinearLayout llVersion,
      @NonNull AppCompatImageView mainIcon, @NonNull ConstraintLayout resendOtpLayout,
      @NonNull UCTextView resendTitle, @NonNull UCTextView subTitle,
      @NonNull UCIconView timerIcon, @NonNull ConstraintLayout timerLayout,
      @NonNull UCTextView timerText, @NonNull UCTextView title,
      @NonNull UcOtpInputBinding ucOtpInput) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.circularProgressIndicator = circularProgressIndicator;
    this.errorMessage = errorMessage;
    this.llVersion = llVersion;
    this.mainIcon = mainIcon;
    this.resendOtpLayout = resendOtpLayout;
    this.resendTitle = resendTitle;
    this.subTitle = subTitle;
    this.timerIcon = timerIcon;
    this.timerLayout = timerLayout;
    this.timerText = timerText;
    this.title = title;
    this.ucOtpInput = ucOtpInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpInputBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Success returns from inside this labeled block, and every failed lookup breaks to just after
    // it with id set. The code following the block therefore runs only on failure. Because checks
    // run in order, only the first missing view is reported: with both timer_icon and title
    // absent, the message names timer_icon.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing with that id is found or the root has no children.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, ViewIds.button_container);
      if (buttonContainer == null) {
        id = ViewIds.button_container;
        break missingId;
      }

      // The declared type of each local fixes the cast applied to the found view. A view with the
      // right id but another class fails with ClassCastException, not the missing-view error.
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, ViewIds.circularProgressIndicator);
      if (circularProgressIndicator == null) {
        id = ViewIds.circularProgressIndicator;
        break missingId;
      }

      UCIconTextView errorMessage = ViewBindings.findChildViewById(rootView, ViewIds.error_message);
      if (errorMessage == null) {
        id = ViewIds.error_message;
        break missingId;
      }

      // Casting the root occurs after three lookups, so a non-LinearLayout root is only detected
      // once those children were found.
      LinearLayout llVersion = (LinearLayout) rootView;

      AppCompatImageView mainIcon = ViewBindings.findChildViewById(rootView, ViewIds.main_icon);
      if (mainIcon == null) {
        id = ViewIds.main_icon;
        break missingId;
      }

      ConstraintLayout resendOtpLayout = ViewBindings.findChildViewById(rootView, ViewIds.resend_otp_layout);
      if (resendOtpLayout == null) {
        id = ViewIds.resend_otp_layout;
        break missingId;
      }

      UCTextView resendTitle = ViewBindings.findChildViewById(rootView, ViewIds.resend_title);
      if (resendTitle == null) {
        id = ViewIds.resend_title;
        break missingId;
      }

      UCTextView subTitle = ViewBindings.findChildViewById(rootView, ViewIds.sub_title);
      if (subTitle == null) {
        id = ViewIds.sub_title;
        break missingId;
      }

      UCIconView timerIcon = ViewBindings.findChildViewById(rootView, ViewIds.timer_icon);
      if (timerIcon == null) {
        id = ViewIds.timer_icon;
        break missingId;
      }

      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, ViewIds.timer_layout);
      if (timerLayout == null) {
        id = ViewIds.timer_layout;
        break missingId;
      }

      UCTextView timerText = ViewBindings.findChildViewById(rootView, ViewIds.timer_text);
      if (timerText == null) {
        id = ViewIds.timer_text;
        break missingId;
      }

      UCTextView title = ViewBindings.findChildViewById(rootView, ViewIds.title);
      if (title == null) {
        id = ViewIds.title;
        break missingId;
      }

      View ucOtpInput = ViewBindings.findChildViewById(rootView, ViewIds.uc_otp_input);
      if (ucOtpInput == null) {
        id = ViewIds.uc_otp_input;
        break missingId;
      }
      // The raw view found for uc_otp_input is not stored; only the binding built from it reaches
      // the constructor.
      UcOtpInputBinding ucOtpInputBinding = UcOtpInputBinding.bind(ucOtpInput);

      return new OtpInputBinding((LinearLayout) rootView, buttonContainer,
          circularProgressIndicator, errorMessage, llVersion, mainIcon, resendOtpLayout,
          resendTitle, subTitle, timerIcon, timerLayout, timerText, title, ucOtpInputBinding);
    }
    // Converts the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
