/*
 * Binds the SKU details layout of package item details, a ConstraintLayout root holding an
 * AddButton2, a RecyclerView, a LinearLayout, an IconTextView and four UCTextViews. inflate builds
 * ServiceSelectionLayouts.package_item_details_sku_details_layout and calls bind. bind looks up
 * eight child ids in a fixed order and constructs the binding only if all are present, so each
 * field is non-null. Otherwise it raises a NullPointerException naming the first id that is
 * missing.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.add_button_2.AddButton2;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PackageItemDetailsSkuDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddButton2 addButton;

  @NonNull
  public final UCTextView rating;

  @NonNull
  public final LinearLayout ratingReviewsContainer;

  @NonNull
  public final IconTextView ratingStar;

  /**
   * A child found by id under the root, unlike the recyclerView of
   * FragmentPackageItemDetailsBinding, which is the root itself.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UCTextView reviewsText;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UCTextView title;

  /**
   * Copies the views without checks; bind is the path that guarantees each one was found.
   */
  public PackageItemDetailsSkuDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButton2 addButton, @NonNull UCTextView rating,
      @NonNull LinearLayout ratingReviewsContainer, @NonNull IconTextView ratingStar,
      @NonNull RecyclerView recyclerView, @NonNull UCTextView reviewsText,
      @NonNull UCTextView subtitle, @NonNull UCTextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.rating = rating;
    this.ratingReviewsContainer = ratingReviewsContainer;
    this.ratingStar = ratingStar;
    this.recyclerView = recyclerView;
    this.reviewsText = reviewsText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsSkuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the layout's own top view, which bind casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_sku_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsSkuDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if add_button and rating exist but
    // rating_reviews_container does not, the block exits with id equal to
    // ViewIds.rating_reviews_container and the last five ids are never checked.
    missingId: {
      id = ViewIds.add_button;
      // The result type follows from the variable, so a view with this id but of another class
      // throws ClassCastException here rather than yielding null.
      AddButton2 addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.rating;
      UCTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = ViewIds.rating_reviews_container;
      LinearLayout ratingReviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewsContainer == null) {
        break missingId;
      }

      id = ViewIds.rating_star;
      IconTextView ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.reviews_text;
      UCTextView reviewsText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsText == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      UCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new PackageItemDetailsSkuDetailsBinding((ConstraintLayout) rootView, addButton, rating,
          ratingReviewsContainer, ratingStar, recyclerView, reviewsText, subtitle, title);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
