/*
 * Binds the info dialog layout, whose root is a ConstraintLayout, to typed fields for its title,
 * its description, two call-to-action texts, their container and a divider. inflate builds the
 * view tree, and bind resolves each required child by id. bind returns a complete binding or
 * throws an exception naming the first id not found.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.R;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class DialogInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctaContainer;

  @NonNull
  public final UCTextView ctaOneText;

  @NonNull
  public final UCTextView ctaTwoText;

  @NonNull
  public final UCTextView descriptionText;

  @NonNull
  public final UCTextView titleText;

  /**
   * Resolved from the divider id and typed only as View.
   */
  @NonNull
  public final View view;

  public DialogInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctaContainer, @NonNull UCTextView ctaOneText,
      @NonNull UCTextView ctaTwoText, @NonNull UCTextView descriptionText,
      @NonNull UCTextView titleText, @NonNull View view) {
    this.rootView = rootView;
    this.ctaContainer = ctaContainer;
    this.ctaOneText = ctaOneText;
    this.ctaTwoText = ctaTwoText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_uc_info_layout; parent must be non-null when attachToParent is true, because
   * the root is then added with parent.addView.
   */
  @NonNull
  public static DialogInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_uc_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.dialog_info_cta_container;
      ConstraintLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.dialog_uc_info_cta1;
      UCTextView ctaOneText = ViewBindings.findChildViewById(rootView, id);
      if (ctaOneText == null) {
        break missingId;
      }

      id = R.id.dialog_uc_info_cta2;
      UCTextView ctaTwoText = ViewBindings.findChildViewById(rootView, id);
      if (ctaTwoText == null) {
        break missingId;
      }

      id = R.id.dialog_uc_info_description;
      UCTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dialog_uc_info_title;
      UCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached after all six children resolve; the root cast fails if the layout root is not
      // a ConstraintLayout.
      return new DialogInfoLayoutBinding((ConstraintLayout) rootView, ctaContainer, ctaOneText,
          ctaTwoText, descriptionText, titleText, view);
    }
    // id still holds the failed lookup, so the exception names that entry rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
