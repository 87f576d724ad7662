/*
 * Binds the fragment_cloudflare_blocked layout: a ConstraintLayout root, a back button image, and
 * an included error page that is wrapped in its own ErrorPageBinding. Control runs from either
 * inflate overload into bind. bind checks back_button, then cloudflare_blocked, and throws a
 * NullPointerException naming the first id that is absent.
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

public final class CloudflareBlockedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ErrorPageBinding cloudflareBlocked;

  public CloudflareBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ErrorPageBinding cloudflareBlocked) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cloudflareBlocked = cloudflareBlocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudflareBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and asks for no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudflareBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated root. Attaching is done by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_cloudflare_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudflareBlockedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.cloudflare_blocked;
      View cloudflareBlocked = ViewBindings.findChildViewById(rootView, id);
      if (cloudflareBlocked == null) {
        break missingId;
      }
      // The included layout's root is handed to ErrorPageBinding.bind to reach its children.
      // Anything that call throws leaves bind directly, without the missing-id message below.
      ErrorPageBinding binding_cloudflareBlocked = ErrorPageBinding.bind(cloudflareBlocked);

      return new CloudflareBlockedBinding((ConstraintLayout) rootView, backButton,
          binding_cloudflareBlocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
