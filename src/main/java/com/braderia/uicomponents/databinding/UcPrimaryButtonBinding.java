/*
 * Binds the LinearLayout root of the primary button layout to three typed children: a
 * LottieAnimationView, a ShimmerFrameLayout and a UCTextView. inflate builds
 * LayoutIds.uc_primary_button detached, adds it to parent when attachToParent is true, and passes
 * it to bind. bind looks the children up in the order loader, shimmer, text and throws a
 * NullPointerException naming the first id absent.
 */
package com.braderia.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.braderia.uicomponents.UCTextView;
import com.braderia.uicomponents.ViewIds;

public final class UcPrimaryButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView buttonLoaderView;

  @NonNull
  public final UCTextView primaryButtonText;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * The constructor takes shimmer before primaryButtonText, unlike the field order; the call in
   * bind follows this parameter order, and since the three types differ, a mismatched order would
   * not compile.
   */
  public UcPrimaryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView buttonLoaderView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull UCTextView primaryButtonText) {
    this.rootView = rootView;
    this.buttonLoaderView = buttonLoaderView;
    this.primaryButtonText = primaryButtonText;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.braderia.uicomponents.LayoutIds.uc_primary_button, parent, false);
    // parent is dereferenced only on this branch; with false the caller receives a root that has
    // no parent yet.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcPrimaryButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.button_loader_view;
      // The found view is cast to LottieAnimationView on assignment, so a different view type
      // under button_loader_view throws ClassCastException instead of reaching the null check.
      LottieAnimationView buttonLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoaderView == null) {
        break missingId;
      }

      // The shimmer field is filled from ViewIds.cta_shimmer; the field name and the id differ, so
      // searching for one will not turn up the other.
      id = ViewIds.cta_shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ViewIds.primary_button_text;
      UCTextView primaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; arguments follow the constructor order
      // loader, shimmer, text.
      return new UcPrimaryButtonBinding((LinearLayout) rootView, buttonLoaderView,
          shimmer, primaryButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
