/*
 * Binds a layout whose LinearLayout root holds a MaterialCardView, a LinearLayout and a
 * UCTextView. The one-argument inflate forwards to the three-argument form with no parent. That
 * form inflates the tree and hands the root to bind, which resolves the three children by id and
 * throws if any of them is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.welbevia.welbevia.service_selection.R;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * A view binding for the xml layout file.
 */
public final class PreferenceCatalogueItemBinding implements ViewBinding {

  /**
   * The root view of the xml layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final UCTextView styleText;

  public PreferenceCatalogueItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout imageContainer,
      @NonNull UCTextView styleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageContainer = imageContainer;
    this.styleText = styleText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and a false
    // attachToParent means addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root and not parent; the addView below
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.preference_catalogue_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCatalogueItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the first missing view.
    int id;
    missingId: {
      // The field cardView is bound from image_card_view_container, an id that doesn't match its
      // name.
      id = R.id.image_card_view_container;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.style_text;
      UCTextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new PreferenceCatalogueItemBinding((LinearLayout) rootView, cardView, imageContainer,
          styleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
