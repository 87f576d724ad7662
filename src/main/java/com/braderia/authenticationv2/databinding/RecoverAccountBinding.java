/*
 * Creates or wraps the recover-account screen and exposes its back button, call-to-action button
 * and a nested header binding. Both inflate overloads create the view from the
 * fragment_recover_account layout, then hand it to bind. bind resolves the required children by
 * id, in order, and throws a NullPointerException naming the first absent one. The content child
 * is wrapped in TitleHeaderBinding, so header views are reached through content.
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
import com.braderia.uicomponents.UCPrimaryButton;

public final class RecoverAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TitleHeaderBinding content;

  @NonNull
  public final UCPrimaryButton cta;

  public RecoverAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull TitleHeaderBinding content,
      @NonNull UCPrimaryButton cta) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.cta = cta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and without attaching, so the root receives no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is what bind needs; attach
    // true would return the parent instead. A given parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.fragment_recover_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Success returns inside this labeled block, so the code after it runs only when a lookup
    // broke out with id set.
    missingId: {
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, ViewIds.back_button);
      if (backButton == null) {
        id = ViewIds.back_button;
        break missingId;
      }

      View content = ViewBindings.findChildViewById(rootView, ViewIds.content);
      if (content == null) {
        id = ViewIds.content;
        break missingId;
      }
      // The header is bound before cta is checked. A missing header child therefore throws from
      // TitleHeaderBinding first, even if cta is also absent.
      TitleHeaderBinding contentBinding = TitleHeaderBinding.bind(content);

      UCPrimaryButton cta = ViewBindings.findChildViewById(rootView, ViewIds.cta);
      if (cta == null) {
        id = ViewIds.cta;
        break missingId;
      }

      return new RecoverAccountBinding((ConstraintLayout) rootView, backButton, contentBinding,
          cta);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
