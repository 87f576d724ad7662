/*
 * Binds the review row layout of package item details, a LinearLayout root holding a divider view
 * and an included review item. bind finds the divider, then the root of the included layout, and
 * passes that root to ReviewItemBinding.bind so the nested views come through their own binding
 * object rather than as fields here.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.ucshared.databinding.ReviewItemBinding;

public final class PackageItemDetailsReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Holds the binding built for the included review_item_layout view, not that view itself.
   */
  @NonNull
  public final ReviewItemBinding reviewItemLayout;

  public PackageItemDetailsReviewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ReviewItemBinding reviewItemLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.reviewItemLayout = reviewItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root by inflating unattached; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider first, then review_item_layout; a break leaves id at the one not found.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.review_item_layout;
      View reviewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemLayout == null) {
        break missingId;
      }
      // Called only once the included view is found; nothing in this method catches what it
      // throws, so such an exception passes out of bind unchanged instead of becoming the
      // missing-id error below.
      ReviewItemBinding binding_reviewItemLayout = ReviewItemBinding.bind(reviewItemLayout);

      return new PackageItemDetailsReviewBinding((LinearLayout) rootView, divider,
          binding_reviewItemLayout);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
