/*
 * Binds the package ratings section: a LinearLayout root with an image, a rating spectrum view, an
 * overall rating container, and two parallel groups of views for the average rating and the
 * hygiene rating. inflate builds the tree from
 * ServiceSelectionLayouts.package_item_details_ratings_layout and hands it to bind. bind resolves
 * twelve children in a fixed order and either returns the binding or throws with the first missing
 * id, so that order decides which id a broken layout reports.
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
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.rating_spectrum_view.RatingSpectrumView;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PackageRatingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The average and hygiene groups each pair an icon, a tag container, a tag text view and a main
   * text view, with matching field names.
   */
  @NonNull
  public final IconTextView averageRatingIcon;

  @NonNull
  public final UcFrameLayout averageRatingTagContainer;

  @NonNull
  public final UCTextView averageRatingTagTextView;

  @NonNull
  public final UCTextView averageRatingTextView;

  /**
   * Hygiene has its own LinearLayout container while average has none, so the hygiene group can be
   * handled as one view.
   */
  @NonNull
  public final LinearLayout hygieneRatingContainer;

  @NonNull
  public final IconTextView hygieneRatingIcon;

  @NonNull
  public final UcFrameLayout hygieneRatingTagContainer;

  @NonNull
  public final UCTextView hygieneRatingTagTextView;

  @NonNull
  public final UCTextView hygieneRatingTextView;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final RatingSpectrumView ratingSpectrumView;

  /**
   * Arguments are positional in field order; swapping two of the same type, such as the four
   * UCTextViews, still compiles but wires the wrong views.
   */
  public PackageRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView averageRatingIcon,
      @NonNull UcFrameLayout averageRatingTagContainer,
      @NonNull UCTextView averageRatingTagTextView,
      @NonNull UCTextView averageRatingTextView,
      @NonNull LinearLayout hygieneRatingContainer,
      @NonNull IconTextView hygieneRatingIcon,
      @NonNull UcFrameLayout hygieneRatingTagContainer,
      @NonNull UCTextView hygieneRatingTagTextView,
      @NonNull UCTextView hygieneRatingTextView,
      @NonNull CachedImageView image,
      @NonNull LinearLayout ratingContainer,
      @NonNull RatingSpectrumView ratingSpectrumView) {
    this.rootView = rootView;
    this.averageRatingIcon = averageRatingIcon;
    this.averageRatingTagContainer = averageRatingTagContainer;
    this.averageRatingTagTextView = averageRatingTagTextView;
    this.averageRatingTextView = averageRatingTextView;
    this.hygieneRatingContainer = hygieneRatingContainer;
    this.hygieneRatingIcon = hygieneRatingIcon;
    this.hygieneRatingTagContainer = hygieneRatingTagContainer;
    this.hygieneRatingTagTextView = hygieneRatingTagTextView;
    this.hygieneRatingTextView = hygieneRatingTextView;
    this.image = image;
    this.ratingContainer = ratingContainer;
    this.ratingSpectrumView = ratingSpectrumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only for layout params; attachToParent true then requires a
    // non-null parent.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_ratings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageRatingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The average-rating group is checked before the hygiene group, and both before image,
      // rating_container and rating_spectrum_view.
      id = ViewIds.average_rating_icon;
      IconTextView averageRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingIcon == null) {
        break missingId;
      }

      id = ViewIds.average_rating_tag_container;
      UcFrameLayout averageRatingTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingTagContainer == null) {
        break missingId;
      }

      id = ViewIds.average_rating_tag_text_view;
      UCTextView averageRatingTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingTagTextView == null) {
        break missingId;
      }

      id = ViewIds.average_rating_text_view;
      UCTextView averageRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingTextView == null) {
        break missingId;
      }

      id = ViewIds.hygiene_rating_container;
      LinearLayout hygieneRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (hygieneRatingContainer == null) {
        break missingId;
      }

      id = ViewIds.hygiene_rating_icon;
      IconTextView hygieneRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (hygieneRatingIcon == null) {
        break missingId;
      }

      id = ViewIds.hygiene_rating_tag_container;
      UcFrameLayout hygieneRatingTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (hygieneRatingTagContainer == null) {
        break missingId;
      }

      id = ViewIds.hygiene_rating_tag_text_view;
      UCTextView hygieneRatingTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (hygieneRatingTagTextView == null) {
        break missingId;
      }

      id = ViewIds.hygiene_rating_text_view;
      UCTextView hygieneRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (hygieneRatingTextView == null) {
        break missingId;
      }

      // ViewIds.image is shared with other layouts here; the lookup is confined to this root, so
      // the match is this layout's image.
      id = ViewIds.image;
      CachedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      // Last lookup; a child with this id that is not a RatingSpectrumView throws
      // ClassCastException here rather than the missing-id exception.
      id = ViewIds.rating_spectrum_view;
      RatingSpectrumView ratingSpectrumView = ViewBindings.findChildViewById(rootView, id);
      if (ratingSpectrumView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new PackageRatingsBinding((LinearLayout) rootView, averageRatingIcon,
          averageRatingTagContainer, averageRatingTagTextView, averageRatingTextView,
          hygieneRatingContainer, hygieneRatingIcon, hygieneRatingTagContainer,
          hygieneRatingTagTextView, hygieneRatingTextView, image, ratingContainer,
          ratingSpectrumView);
    }
    // Example: if both hygiene_rating_icon and image are absent, hygiene_rating_icon is checked
    // first, so id holds it and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
