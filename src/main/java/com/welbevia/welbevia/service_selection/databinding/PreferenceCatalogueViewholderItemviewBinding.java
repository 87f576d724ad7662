/*
 * Binds a layout whose only bound view is its LinearLayout root, which is exposed twice, as
 * rootView and as container. bind looks up no children, so it can't fail on a missing id; it only
 * checks for null and casts the root.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbevia.welbevia.service_selection.R;

/**
 * A view binding for the xml layout file.
 */
public final class PreferenceCatalogueViewholderItemviewBinding implements ViewBinding {

  /**
   * The root view of the xml layout.
   */
  @NonNull
  public final LinearLayout rootView;

  // Same view as rootView.
  @NonNull
  public final LinearLayout container;

  public PreferenceCatalogueViewholderItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCatalogueViewholderItemviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no parent supplies layout params for the inflated root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCatalogueViewholderItemviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_catalogue_viewholder_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCatalogueViewholderItemviewBinding bind(@NonNull View rootView) {
    // A null root is rejected here, before the cast, with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a LinearLayout throws ClassCastException here.
    LinearLayout root = (LinearLayout) rootView;

    return new PreferenceCatalogueViewholderItemviewBinding(root, root);
  }
}
