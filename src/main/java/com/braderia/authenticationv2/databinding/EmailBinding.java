/*
 * Binds the fragment_email layout: a ConstraintLayout root with a cta button, a skip button, and
 * an included email input section wrapped in EmailInputBinding. Either inflate overload leads to
 * bind, which resolves cta, email_content and skip in that order. The included section is bound as
 * soon as it is found, before skip is checked. So a missing skip is reported only after the nested
 * binding has already been built.
 */
package com.braderia.authenticationv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.LayoutIds;
import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCIconTextButton;
import com.braderia.uicomponents.UCPrimaryButton;

public final class EmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCPrimaryButton cta;

  @NonNull
  public final EmailInputBinding emailContent;

  @NonNull
  public final UCIconTextButton skip;

  public EmailBinding(@NonNull ConstraintLayout rootView, @NonNull UCPrimaryButton cta,
      @NonNull EmailInputBinding emailContent, @NonNull UCIconTextButton skip) {
    this.rootView = rootView;
    this.cta = cta;
    this.emailContent = emailContent;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailBinding bind(@NonNull View rootView) {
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
      // Any exception from EmailInputBinding.bind leaves this method directly and skips the
      // missing-id report.
      EmailInputBinding binding_emailContent = EmailInputBinding.bind(emailContent);

      id = ViewIds.skip;
      UCIconTextButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type gives a
      // ClassCastException.
      return new EmailBinding((ConstraintLayout) rootView, cta, binding_emailContent, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
