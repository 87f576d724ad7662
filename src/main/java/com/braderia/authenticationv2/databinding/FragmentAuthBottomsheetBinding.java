/*
 * Binds the bottom-sheet layout: a ConstraintLayout root holding sheets, buttons, policy text
 * views and five included sub-layouts. Each sub-layout is wrapped in its own binding by calling
 * that binding's bind on the found view. inflate builds the tree and hands it to bind, which looks
 * up every required id in a fixed order and either builds the whole binding or throws. A failure
 * can come from this class, naming an outer id, or from a nested bind, naming an id inside an
 * included layout. All fields are final, so a built binding never changes.
 */
package com.braderia.authenticationv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.R;
import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCIconTextButton;
import com.braderia.uicomponents.UCPrimaryButton;
import com.braderia.uicomponents.UCShimmerText;
import com.braderia.uicomponents.UCTextView;

public final class FragmentAuthBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView cfBackButton;

  @NonNull
  public final UCPrimaryButton emailCta;

  @NonNull
  public final LinearLayout emailSheet;

  @NonNull
  public final UCIconTextButton emailSkip;

  @NonNull
  public final UCPrimaryButton loginButton;

  @NonNull
  public final LinearLayout loginSheet;

  @NonNull
  public final LinearLayout otpSheet;

  @NonNull
  public final UCTextView policy;

  @NonNull
  public final UCShimmerText policyShimmer;

  @NonNull
  public final AppCompatImageView recoveryBackButton;

  @NonNull
  public final UCPrimaryButton recoveryCta;

  @NonNull
  public final LinearLayout recoverySheet;

  /**
   * blockedContent and the four fields after it hold nested bindings, not views; each one was
   * built by calling its class's bind on the included view with the matching id.
   */
  @NonNull
  public final ErrorPageBinding blockedContent;

  @NonNull
  public final LinearLayout blockedSheet;

  @NonNull
  public final EmailInputBinding emailContent;

  @NonNull
  public final LoginInputBinding loginContent;

  @NonNull
  public final OtpInputBinding otpContent;

  @NonNull
  public final TitleHeaderBinding recoveryContent;

  /**
   * Parameters run roughly by id name and differ from the order in which fields are assigned; bind
   * passes them by position, so any reordering here must be mirrored at the call site.
   */
  public FragmentAuthBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ErrorPageBinding blockedContent,
      @NonNull LinearLayout blockedSheet, @NonNull AppCompatImageView cfBackButton,
      @NonNull EmailInputBinding emailContent, @NonNull UCPrimaryButton emailCta,
      @NonNull LinearLayout emailSheet, @NonNull UCIconTextButton emailSkip,
      @NonNull UCPrimaryButton loginButton, @NonNull LoginInputBinding loginContent,
      @NonNull LinearLayout loginSheet, @NonNull OtpInputBinding otpContent,
      @NonNull LinearLayout otpSheet, @NonNull UCTextView policy,
      @NonNull UCShimmerText policyShimmer, @NonNull AppCompatImageView recoveryBackButton,
      @NonNull TitleHeaderBinding recoveryContent, @NonNull UCPrimaryButton recoveryCta,
      @NonNull LinearLayout recoverySheet) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cfBackButton = cfBackButton;
    this.emailCta = emailCta;
    this.emailSheet = emailSheet;
    this.emailSkip = emailSkip;
    this.loginButton = loginButton;
    this.loginSheet = loginSheet;
    this.otpSheet = otpSheet;
    this.policy = policy;
    this.policyShimmer = policyShimmer;
    this.recoveryBackButton = recoveryBackButton;
    this.recoveryCta = recoveryCta;
    this.recoverySheet = recoverySheet;
    this.blockedContent = blockedContent;
    this.blockedSheet = blockedSheet;
    this.emailContent = emailContent;
    this.loginContent = loginContent;
    this.otpContent = otpContent;
    this.recoveryContent = recoveryContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the view is built detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own ConstraintLayout
    // root, which bind casts; attaching is done afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBottomsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups go in a fixed order, back_button first and recovery_sheet last; when several ids
      // are missing, only the first in this order is reported.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, ViewIds.back_button);
      id = ViewIds.back_button;
      if (backButton == null) {
        break missingId;
      }

      // An included layout is first found as a plain View, so the null test runs before any nested
      // bind and a missing include is reported by its own id.
      View blockedContent = ViewBindings.findChildViewById(rootView, ViewIds.blocked_content);
      id = ViewIds.blocked_content;
      if (blockedContent == null) {
        break missingId;
      }
      // ErrorPageBinding.bind throws its own NullPointerException, naming an inner id, if the
      // included layout lacks a child; the remaining outer lookups then never run.
      ErrorPageBinding binding_blockedContent = ErrorPageBinding.bind(blockedContent);

      LinearLayout blockedSheet = ViewBindings.findChildViewById(rootView, ViewIds.blocked_sheet);
      id = ViewIds.blocked_sheet;
      if (blockedSheet == null) {
        break missingId;
      }

      AppCompatImageView cfBackButton = ViewBindings.findChildViewById(rootView, ViewIds.cf_back_button);
      id = ViewIds.cf_back_button;
      if (cfBackButton == null) {
        break missingId;
      }

      View emailContent = ViewBindings.findChildViewById(rootView, ViewIds.email_content);
      id = ViewIds.email_content;
      if (emailContent == null) {
        break missingId;
      }
      // EmailInputBinding and ErrorPageBinding both look up main_icon and title; because each
      // nested bind searches only its own included subtree, those shared ids do not collide.
      EmailInputBinding binding_emailContent = EmailInputBinding.bind(emailContent);

      UCPrimaryButton emailCta = ViewBindings.findChildViewById(rootView, ViewIds.email_cta);
      id = ViewIds.email_cta;
      if (emailCta == null) {
        break missingId;
      }

      LinearLayout emailSheet = ViewBindings.findChildViewById(rootView, ViewIds.email_sheet);
      id = ViewIds.email_sheet;
      if (emailSheet == null) {
        break missingId;
      }

      UCIconTextButton emailSkip = ViewBindings.findChildViewById(rootView, ViewIds.email_skip);
      id = ViewIds.email_skip;
      if (emailSkip == null) {
        break missingId;
      }

      UCPrimaryButton loginButton = ViewBindings.findChildViewById(rootView, ViewIds.login_button);
      id = ViewIds.login_button;
      if (loginButton == null) {
        break missingId;
      }

      View loginContent = ViewBindings.findChildViewById(rootView, ViewIds.login_content);
      id = ViewIds.login_content;
      if (loginContent == null) {
        break missingId;
      }
      LoginInputBinding binding_loginContent = LoginInputBinding.bind(loginContent);

      LinearLayout loginSheet = ViewBindings.findChildViewById(rootView, ViewIds.login_sheet);
      id = ViewIds.login_sheet;
      if (loginSheet == null) {
        break missingId;
      }

      View otpContent = ViewBindings.findChildViewById(rootView, ViewIds.otp_content);
      id = ViewIds.otp_content;
      if (otpContent == null) {
        break missingId;
      }
      OtpInputBinding binding_otpContent = OtpInputBinding.bind(otpContent);

      LinearLayout otpSheet = ViewBindings.findChildViewById(rootView, ViewIds.otp_sheet);
      id = ViewIds.otp_sheet;
      if (otpSheet == null) {
        break missingId;
      }

      // policy and policyShimmer are both required views; bind does not decide which one is shown.
      UCTextView policy = ViewBindings.findChildViewById(rootView, ViewIds.policy);
      id = ViewIds.policy;
      if (policy == null) {
        break missingId;
      }

      UCShimmerText policyShimmer = ViewBindings.findChildViewById(rootView, ViewIds.policy_shimmer);
      id = ViewIds.policy_shimmer;
      if (policyShimmer == null) {
        break missingId;
      }

      // The recovery views come last (recoveryBackButton, the recovery_content include,
      // recoveryCta and recoverySheet), so a broken recovery section is reported only after
      // everything before it was found.
      AppCompatImageView recoveryBackButton = ViewBindings.findChildViewById(rootView, ViewIds.recovery_back_button);
      id = ViewIds.recovery_back_button;
      if (recoveryBackButton == null) {
        break missingId;
      }

      View recoveryContent = ViewBindings.findChildViewById(rootView, ViewIds.recovery_content);
      id = ViewIds.recovery_content;
      if (recoveryContent == null) {
        break missingId;
      }
      TitleHeaderBinding binding_recoveryContent = TitleHeaderBinding.bind(recoveryContent);

      UCPrimaryButton recoveryCta = ViewBindings.findChildViewById(rootView, ViewIds.recovery_cta);
      id = ViewIds.recovery_cta;
      if (recoveryCta == null) {
        break missingId;
      }

      LinearLayout recoverySheet = ViewBindings.findChildViewById(rootView, ViewIds.recovery_sheet);
      id = ViewIds.recovery_sheet;
      if (recoverySheet == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not field order; rootView is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type even when every
      // child was found.
      return new FragmentAuthBottomsheetBinding((ConstraintLayout) rootView, backButton,
          binding_blockedContent, blockedSheet, cfBackButton, binding_emailContent, emailCta,
          emailSheet, emailSkip, loginButton, binding_loginContent, loginSheet,
          binding_otpContent, otpSheet, policy, policyShimmer, recoveryBackButton,
          binding_recoveryContent, recoveryCta, recoverySheet);
    }
    // id holds the value assigned just before the failing null test, so the message names exactly
    // that view, for example blocked_sheet when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
