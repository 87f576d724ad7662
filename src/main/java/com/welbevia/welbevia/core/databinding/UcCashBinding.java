/*
 * Binds a cash card layout. bind looks up the amount, description, image and title views under a
 * ConstraintLayout root. It throws a NullPointerException naming the first view that is missing.
 * There is no inflate method here, so callers pass an already inflated view to bind.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class UcCashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCTextView amountText;

  @NonNull
  public final UCTextView descriptionText;

  @NonNull
  public final CachedImageView imageView;

  @NonNull
  public final UCTextView titleText;

  public UcCashBinding(@NonNull ConstraintLayout rootView, @NonNull UCTextView amountText,
      @NonNull UCTextView descriptionText, @NonNull CachedImageView imageView,
      @NonNull UCTextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcCashBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so a break reports the first missing view in this
    // lookup order.
    missingId: {
      id = com.welbevia.welbevia.core.ViewIds.uc_cash_amount;
      UCTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.core.ViewIds.uc_cash_description;
      UCTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.core.ViewIds.uc_cash_image;
      CachedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.core.ViewIds.uc_cash_title;
      UCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new UcCashBinding((ConstraintLayout) rootView, amountText, descriptionText, imageView,
          titleText);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
