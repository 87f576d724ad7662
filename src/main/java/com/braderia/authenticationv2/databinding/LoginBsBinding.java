/*
 * Binds the fragment_login_bs layout: a LinearLayout root with a login button, policy text, a
 * UCShimmerText, and an included login input section wrapped in LoginInputBinding. It holds the
 * same login_button, login_content, policy and policy_shimmer children that LoginBinding looks up,
 * without the back, language, skip and barrier views. bind checks the four ids in that order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.braderia.authenticationv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.LayoutIds;
import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCPrimaryButton;
import com.braderia.uicomponents.UCShimmerText;
import com.braderia.uicomponents.UCTextView;

public final class LoginBsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCPrimaryButton loginButton;

  @NonNull
  public final LoginInputBinding loginContent;

  @NonNull
  public final UCTextView policy;

  @NonNull
  public final UCShimmerText policyShimmer;

  /**
   * Fields are set once from these arguments and never change, and no null checks are made here.
   */
  public LoginBsBinding(@NonNull LinearLayout rootView, @NonNull UCPrimaryButton loginButton,
      @NonNull LoginInputBinding loginContent, @NonNull UCTextView policy,
      @NonNull UCShimmerText policyShimmer) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginContent = loginContent;
    this.policy = policy;
    this.policyShimmer = policyShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below, so the method always returns this layout's root. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(LayoutIds.fragment_login_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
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
      // The nested binding is built before policy and policy_shimmer are checked, and its own
      // failures pass straight out of bind.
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

      return new LoginBsBinding((LinearLayout) rootView, loginButton, binding_loginContent, policy,
          policyShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
