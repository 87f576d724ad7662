/*
 * Binds the fragment_login layout to typed references. These are a ConstraintLayout root, back and
 * language controls, a LinearLayout language_skip group, the login and skip buttons, policy text
 * with a UCShimmerText beside it, a ConstraintLayout Barrier, and an included login input section
 * wrapped in LoginInputBinding. Both inflate overloads feed the inflated root to bind. bind
 * resolves nine ids in a fixed order and returns a binding only when every one is present. The
 * first absent id stops the search and is reported by name in a NullPointerException.
 */
package com.braderia.authenticationv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.LayoutIds;
import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCIconTextButton;
import com.braderia.uicomponents.UCPrimaryButton;
import com.braderia.uicomponents.UCShimmerText;
import com.braderia.uicomponents.UCSvgTextButton;
import com.braderia.uicomponents.UCTextView;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final UCSvgTextButton language;

  @NonNull
  public final LinearLayout languageSkip;

  @NonNull
  public final UCPrimaryButton loginButton;

  @NonNull
  public final LoginInputBinding loginContent;

  @NonNull
  public final UCTextView policy;

  @NonNull
  public final UCShimmerText policyShimmer;

  @NonNull
  public final UCIconTextButton skip;

  /**
   * A Barrier is a ConstraintLayout helper view that draws nothing, so it is found by id like the
   * other children.
   */
  @NonNull
  public final Barrier textBarrier;

  /**
   * Ten references are stored without checks; only bind guarantees they are all non-null.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull UCSvgTextButton language, @NonNull LinearLayout languageSkip,
      @NonNull UCPrimaryButton loginButton, @NonNull LoginInputBinding loginContent,
      @NonNull UCTextView policy, @NonNull UCShimmerText policyShimmer,
      @NonNull UCIconTextButton skip, @NonNull Barrier textBarrier) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.language = language;
    this.languageSkip = languageSkip;
    this.loginButton = loginButton;
    this.loginContent = loginContent;
    this.policy = policy;
    this.policyShimmer = policyShimmer;
    this.skip = skip;
    this.textBarrier = textBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root and parent only supplies
    // layout parameters. attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.language;
      UCSvgTextButton language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // Every lookup starts from rootView and searches its whole subtree. So it does not matter
      // whether language or skip sit inside the language_skip group.
      id = ViewIds.language_skip;
      LinearLayout languageSkip = ViewBindings.findChildViewById(rootView, id);
      if (languageSkip == null) {
        break missingId;
      }

      id = ViewIds.login_button;
      UCPrimaryButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = ViewIds.login_content;
      View loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }
      // The included input section is bound here, before policy, policy_shimmer, skip and
      // textBarrier are checked. Exceptions from LoginInputBinding.bind are not turned into the
      // missing-id message.
      LoginInputBinding binding_loginContent = LoginInputBinding.bind(loginContent);

      id = ViewIds.policy;
      UCTextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = ViewIds.policy_shimmer;
      UCShimmerText policyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (policyShimmer == null) {
        break missingId;
      }

      id = ViewIds.skip;
      UCIconTextButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = ViewIds.textBarrier;
      Barrier textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs a ConstraintLayout root.
      return new LoginBinding((ConstraintLayout) rootView, backButton, language, languageSkip,
          loginButton, binding_loginContent, policy, policyShimmer, skip, textBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
