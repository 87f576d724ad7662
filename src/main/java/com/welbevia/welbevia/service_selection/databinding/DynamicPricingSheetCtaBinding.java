/*
 * Binds the views of the dynamic pricing sheet call-to-action layout to typed fields, among them
 * two confetti ImageViews, a constraint Group, two UcRelativeLayout containers and several
 * UCTextViews. inflate builds ServiceSelectionLayouts.dynamic_pricing_sheet_cta_layout unattached
 * and passes its root to bind, and bind can also be applied directly to an existing tree. bind
 * resolves thirteen child ids in a fixed order and constructs the binding only when all are found,
 * so every field is non-null. The first id that cannot be found is reported in a
 * NullPointerException. contentLayout is never looked up; it is the root view itself.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class DynamicPricingSheetCtaBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind sets it from the same cast as contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelContainer;

  @NonNull
  public final ImageView confettiLeft;

  @NonNull
  public final ImageView confettiRight;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root, so a change
   * made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UCTextView done;

  @NonNull
  public final IconTextView itvSave;

  @NonNull
  public final UcRelativeLayout llPricingContainer;

  @NonNull
  public final UcRelativeLayout llProceedContainer;

  @NonNull
  public final UCTextView proceed;

  @NonNull
  public final Group saveGroup;

  @NonNull
  public final UCTextView tvBookingPrice;

  @NonNull
  public final UCTextView tvCancel;

  @NonNull
  public final UCTextView tvOriginalPrice;

  @NonNull
  public final UCTextView tvSaveText;

  /**
   * Takes the views as given without checks; bind passes the root twice, once as rootView and once
   * as contentLayout.
   */
  public DynamicPricingSheetCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelContainer, @NonNull ImageView confettiLeft,
      @NonNull ImageView confettiRight, @NonNull ConstraintLayout contentLayout,
      @NonNull UCTextView done, @NonNull IconTextView itvSave,
      @NonNull UcRelativeLayout llPricingContainer, @NonNull UcRelativeLayout llProceedContainer,
      @NonNull UCTextView proceed, @NonNull Group saveGroup, @NonNull UCTextView tvBookingPrice,
      @NonNull UCTextView tvCancel, @NonNull UCTextView tvOriginalPrice,
      @NonNull UCTextView tvSaveText) {
    this.rootView = rootView;
    this.cancelContainer = cancelContainer;
    this.confettiLeft = confettiLeft;
    this.confettiRight = confettiRight;
    this.contentLayout = contentLayout;
    this.done = done;
    this.itvSave = itvSave;
    this.llPricingContainer = llPricingContainer;
    this.llProceedContainer = llProceedContainer;
    this.proceed = proceed;
    this.saveGroup = saveGroup;
    this.tvBookingPrice = tvBookingPrice;
    this.tvCancel = tvCancel;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSaveText = tvSaveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPricingSheetCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's root, which bind must receive,
    // and lets parent still provide layout parameters. With attachToParent true, parent is
    // required, because addView is called on it.
    View root = inflater.inflate(ServiceSelectionLayouts.dynamic_pricing_sheet_cta_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPricingSheetCtaBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block on a null result
    // leaves the missing id in place for the message below. If cancel_container is found but
    // confetti_left is not, for instance, id is ViewIds.confetti_left when the block exits.
    missingId: {
      id = ViewIds.cancel_container;
      LinearLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = ViewIds.confetti_left;
      ImageView confettiLeft = ViewBindings.findChildViewById(rootView, id);
      if (confettiLeft == null) {
        break missingId;
      }

      id = ViewIds.confetti_right;
      ImageView confettiRight = ViewBindings.findChildViewById(rootView, id);
      if (confettiRight == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException once the first three ids have been found and before
      // done is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.done;
      UCTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = ViewIds.itv_save;
      IconTextView itvSave = ViewBindings.findChildViewById(rootView, id);
      if (itvSave == null) {
        break missingId;
      }

      id = ViewIds.ll_pricing_container;
      UcRelativeLayout llPricingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPricingContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_proceed_container;
      UcRelativeLayout llProceedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProceedContainer == null) {
        break missingId;
      }

      id = ViewIds.proceed;
      UCTextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // A constraint Group is a View, so it is found by id in the same way as the other children.
      id = ViewIds.save_group;
      Group saveGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveGroup == null) {
        break missingId;
      }

      id = ViewIds.tv_booking_price;
      UCTextView tvBookingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      UCTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_original_price;
      UCTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_save_text;
      UCTextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      // The root is cast once more for rootView; this cast succeeds whenever the earlier cast for
      // contentLayout did.
      return new DynamicPricingSheetCtaBinding((ConstraintLayout) rootView, cancelContainer,
          confettiLeft, confettiRight, contentLayout, done, itvSave, llPricingContainer,
          llProceedContainer, proceed, saveGroup, tvBookingPrice, tvCancel, tvOriginalPrice,
          tvSaveText);
    }
    // Runs only when a lookup found nothing; the resource name of that id makes the exception say
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
