/*
 * Binds the terms and conditions screen layout, inflated from activity_terms_and_condition, to
 * typed fields for its app bar, toolbar, header and title texts, content list, call-to-action text
 * and a plain view. The single-argument inflate builds a detached tree, and the three-argument
 * form can attach it to a parent. Both end in bind, which either returns a binding with every
 * field set or throws for the first child it cannot find.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welbevia.welbevia.ucshared.R;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class TermsAndConditionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UCTextView ctaText;

  /**
   * RecyclerView found through the rv_warranty_content id; the binding only exposes it and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView warrantyContent;

  @NonNull
  public final UCTextView toolbarHeaderText;

  @NonNull
  public final Toolbar toolbarWarranty;

  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final View view;

  public TermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull UCTextView ctaText,
      @NonNull RecyclerView warrantyContent, @NonNull UCTextView toolbarHeaderText,
      @NonNull Toolbar toolbarWarranty, @NonNull UCTextView titleText, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ctaText = ctaText;
    this.warrantyContent = warrantyContent;
    this.toolbarHeaderText = toolbarHeaderText;
    this.toolbarWarranty = toolbarWarranty;
    this.titleText = titleText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root gets no layout params from a parent
   * and is not attached.
   */
  @NonNull
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root itself
    // and not the parent; attachment, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the absent view for
    // the error below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cta_text;
      UCTextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.rv_warranty_content;
      RecyclerView warrantyContent = ViewBindings.findChildViewById(rootView, id);
      if (warrantyContent == null) {
        break missingId;
      }

      id = R.id.toolbar_header_text;
      UCTextView toolbarHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderText == null) {
        break missingId;
      }

      id = R.id.toolbar_warranty;
      Toolbar toolbarWarranty = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWarranty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      UCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All seven children have been found at this point; the cast to ConstraintLayout fails if
      // the root has another type.
      return new TermsAndConditionBinding((ConstraintLayout) rootView, appBar, ctaText,
          warrantyContent, toolbarHeaderText, toolbarWarranty, titleText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
