/*
 * Gives typed access to the views of a LinearLayout root: an add button, a name, an image inside a
 * card, price texts and their container, rating and review texts with their container, and a
 * bullets LinearLayout. inflate builds the tree from the rich variants layout and passes it to
 * bind. bind resolves the thirteen children in a fixed order and constructs the binding only once
 * all of them are found. The constructor takes the same fourteen views in field order, so a new
 * view in the layout needs a field, a constructor parameter, a lookup step and an argument, each
 * in matching positions.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.add_button_2.AddButton2;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class VariantsSelectionBottomSheetRichLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AddButton2 addButton;

  @NonNull
  public final UCTextView basePriceText;

  /**
   * A LinearLayout, so rows can be added to it as children; bind checks only that it exists, not
   * what it contains.
   */
  @NonNull
  public final LinearLayout bulletsLinearLayout;

  @NonNull
  public final UCTextView finalPriceText;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final CardView imageCardViewContainer;

  @NonNull
  public final UCTextView name;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final UCTextView priceInfoText;

  @NonNull
  public final IconTextView ratingIcon;

  @NonNull
  public final LinearLayout ratingReviewContainer;

  @NonNull
  public final UCTextView ratingText;

  @NonNull
  public final UCTextView reviewText;

  /**
   * Parameters are positional, and several share a type: six UCTextView and three child
   * LinearLayout. Swapping two arguments of the same type still compiles but binds each field to
   * the other view.
   */
  public VariantsSelectionBottomSheetRichLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AddButton2 addButton, @NonNull UCTextView basePriceText,
      @NonNull LinearLayout bulletsLinearLayout, @NonNull UCTextView finalPriceText,
      @NonNull CachedImageView image, @NonNull CardView imageCardViewContainer,
      @NonNull UCTextView name, @NonNull LinearLayout priceContainer,
      @NonNull UCTextView priceInfoText, @NonNull IconTextView ratingIcon,
      @NonNull LinearLayout ratingReviewContainer, @NonNull UCTextView ratingText,
      @NonNull UCTextView reviewText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.basePriceText = basePriceText;
    this.bulletsLinearLayout = bulletsLinearLayout;
    this.finalPriceText = finalPriceText;
    this.image = image;
    this.imageCardViewContainer = imageCardViewContainer;
    this.name = name;
    this.priceContainer = priceContainer;
    this.priceInfoText = priceInfoText;
    this.ratingIcon = ratingIcon;
    this.ratingReviewContainer = ratingReviewContainer;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantsSelectionBottomSheetRichLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name carries a template-type suffix that the class name leaves out;
    // parent gives LayoutParams only and must be non-null when attachToParent is true.
    View root = inflater.inflate(ServiceSelectionLayouts.variants_selection_bottom_sheet_template_type_rich_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantsSelectionBottomSheetRichLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    // Lookups run from add_button to review_text, and when several views are absent only the
    // earliest in this order is reported. For example, if both price_container and rating_text are
    // missing, the break at price_container fires first and rating_text is never looked up.
    missingId: {
      id = ViewIds.add_button;
      AddButton2 addButton = (AddButton2) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.base_price_text;
      UCTextView basePriceText = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (basePriceText == null) {
        break missingId;
      }

      id = ViewIds.bullets_linear_layout;
      LinearLayout bulletsLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bulletsLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.final_price_text;
      UCTextView finalPriceText = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (finalPriceText == null) {
        break missingId;
      }

      id = ViewIds.image;
      CachedImageView image = (CachedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This is looked up after image, so a layout that has the image but not its card still fails
      // here, with the card's id.
      id = ViewIds.image_card_view_container;
      CardView imageCardViewContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageCardViewContainer == null) {
        break missingId;
      }

      id = ViewIds.name;
      UCTextView name = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.price_container;
      LinearLayout priceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = ViewIds.price_info_text;
      UCTextView priceInfoText = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceInfoText == null) {
        break missingId;
      }

      id = ViewIds.rating_icon;
      IconTextView ratingIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = ViewIds.rating_review_container;
      LinearLayout ratingReviewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewContainer == null) {
        break missingId;
      }

      id = ViewIds.rating_text;
      UCTextView ratingText = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ViewIds.review_text;
      UCTextView reviewText = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point; the root must be a LinearLayout for
      // this cast to pass.
      return new VariantsSelectionBottomSheetRichLayoutBinding((LinearLayout) rootView, addButton,
          basePriceText, bulletsLinearLayout, finalPriceText, image, imageCardViewContainer, name,
          priceContainer, priceInfoText, ratingIcon, ratingReviewContainer, ratingText, reviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
