/*
 * Binds the fragment_email_bs layout, which has the same cta, email_content and skip children that
 * EmailBinding looks up, but under a LinearLayout root. bind looks the three up in that order,
 * wraps the included email section in an EmailInputBinding, and constructs the binding. The first
 * absent id ends the search with a NullPointerException that names it.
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
import com.braderia.uicomponents.UCIconTextButton;
import com.braderia.uicomponents.UCPrimaryButton;

public final class EmailBsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCPrimaryButton cta;

  @NonNull
  public final EmailInputBinding emailContent;

  @NonNull
  public final UCIconTextButton skip;

  public EmailBsBinding(@NonNull LinearLayout rootView, @NonNull UCPrimaryButton cta,
      @NonNull EmailInputBinding emailContent, @NonNull UCIconTextButton skip) {
    this.rootView = rootView;
    this.cta = cta;
    this.emailContent = emailContent;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailBsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root. Attaching, when asked for,
    // happens in the next step and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.fragment_email_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailBsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.cta;
      UCPrimaryButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = ViewIds.email_content;
      View emailContent = ViewBindings.findChildViewById(rootView, id);
      if (emailContent == null) {
        break missingId;
      }
      // The nested binding is made from the included root before skip is looked up, and its own
      // failures are not caught here.
      EmailInputBinding binding_emailContent = EmailInputBinding.bind(emailContent);

      id = ViewIds.skip;
      UCIconTextButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      return new EmailBsBinding((LinearLayout) rootView, cta, binding_emailContent, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
