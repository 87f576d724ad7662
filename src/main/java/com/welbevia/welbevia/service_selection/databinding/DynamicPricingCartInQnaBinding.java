/*
 * Binds the question-and-answer variant of the dynamic-pricing cart: a ConstraintLayout root with
 * a nested bottom-CTA binding, two dividers, a RecyclerView of pricing sections and three text
 * views for heading, offer and subtext. inflate builds the tree from
 * ServiceSelectionLayouts.dynamic_pricing_cart_layout_in_qna and delegates to bind. bind looks up
 * seven children in a fixed order, wraps the bottom CTA in its own binding, and throws with the
 * first absent id if any lookup returns null.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class DynamicPricingCartInQnaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DynamicPricingSheetCtaBinding bottomCta;

  @NonNull
  public final View divider;

  /**
   * Filled from the id divider_2, so the field name and the resource name are spelled differently.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView rvDynamicPricingSectionList;

  @NonNull
  public final UCTextView tvHeading;

  @NonNull
  public final UCTextView tvOffer;

  @NonNull
  public final UCTextView tvSubtext;

  public DynamicPricingCartInQnaBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicPricingSheetCtaBinding bottomCta, @NonNull View divider,
      @NonNull View divider2, @NonNull RecyclerView rvDynamicPricingSectionList,
      @NonNull UCTextView tvHeading, @NonNull UCTextView tvOffer, @NonNull UCTextView tvSubtext) {
    this.rootView = rootView;
    this.bottomCta = bottomCta;
    this.divider = divider;
    this.divider2 = divider2;
    this.rvDynamicPricingSectionList = rvDynamicPricingSectionList;
    this.tvHeading = tvHeading;
    this.tvOffer = tvOffer;
    this.tvSubtext = tvSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPricingCartInQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment follows attachToParent alone; a true flag
    // needs a non-null parent for addView.
    View root = inflater.inflate(ServiceSelectionLayouts.dynamic_pricing_cart_layout_in_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPricingCartInQnaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.bottom_cta;
      View bottomCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomCta == null) {
        break missingId;
      }
      // The bottom CTA view is bound through DynamicPricingSheetCtaBinding right after it is
      // found, before the dividers are checked.
      DynamicPricingSheetCtaBinding binding_bottomCta = DynamicPricingSheetCtaBinding.bind(bottomCta);

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Searching for divider_2 rather than divider2 means a layout that only declares divider2
      // would fail here.
      id = ViewIds.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.rv_dynamic_pricing_section_list;
      RecyclerView rvDynamicPricingSectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicPricingSectionList == null) {
        break missingId;
      }

      id = ViewIds.tv_heading;
      UCTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = ViewIds.tv_offer;
      UCTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = ViewIds.tv_subtext;
      UCTextView tvSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtext == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DynamicPricingCartInQnaBinding((ConstraintLayout) rootView, binding_bottomCta,
          divider, divider2, rvDynamicPricingSectionList, tvHeading, tvOffer, tvSubtext);
    }
    // Example: if tv_offer is absent but all earlier views exist, id equals ViewIds.tv_offer here
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
