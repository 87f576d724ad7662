/*
 * Connects the offer layout to typed fields. inflate creates the tree and calls bind, which uses
 * the root itself as the layout field. bind then looks up five children in order: image, offer
 * text, timer, progress info text and progress bar. The first one missing stops the lookup, and a
 * NullPointerException reports it by resource name.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.IdResources;
import com.welbevia.welbevia.service_selection.LayoutResources;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PackageItemDetailsOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both. The root can't be
   * found through findChildViewById, which searches only the root's children.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final UCTextView offerText;

  @NonNull
  public final UCTextView offerTimer;

  @NonNull
  public final UCTextView progressInfoText;

  @NonNull
  public final ProgressBar progressBar;

  public PackageItemDetailsOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CachedImageView image,
      @NonNull UCTextView offerText, @NonNull UCTextView offerTimer,
      @NonNull UCTextView progressInfoText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.offerText = offerText;
    this.offerTimer = offerTimer;
    this.progressInfoText = progressInfoText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root, not the parent, is returned and bound. addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(LayoutResources.package_item_details_offer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the "layout" field
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing-id check runs.
      id = IdResources.package_item_offer_item_image;
      CachedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.package_item_offer_item_offer_text;
      UCTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = IdResources.package_item_offer_item_offer_timer;
      UCTextView offerTimer = ViewBindings.findChildViewById(rootView, id);
      if (offerTimer == null) {
        break missingId;
      }

      id = IdResources.package_item_offer_item_progress_info_text;
      UCTextView progressInfoText = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoText == null) {
        break missingId;
      }

      // The progress bar comes from the id ending in progress_info_value, so the field name and
      // the id name differ.
      id = IdResources.package_item_offer_item_progress_info_value;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PackageItemDetailsOfferBinding((ConstraintLayout) rootView, layout, image,
          offerText, offerTimer, progressInfoText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
