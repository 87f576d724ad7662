/*
 * Holds typed references to the views of the dynamic pricing section layout, so callers use them
 * without repeated id lookups. A caller either calls inflate, which builds
 * ServiceSelectionLayouts.dynamic_pricing_section_layout and hands the new root to bind, or calls
 * bind on a view tree that already exists. bind looks up eleven child ids in a fixed order and
 * builds the object only if every one is found, so each public field is non-null once constructed.
 * Otherwise bind throws a NullPointerException naming the first absent id.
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
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class DynamicPricingSectionBinding implements ViewBinding {
  /**
   * The layout's top-level view and the value getRoot returns; bind fills it by casting the view
   * it receives to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctInfoBox;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final IconTextView itvOffer;

  @NonNull
  public final View recyclerDivider;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final UCTextView text1;

  @NonNull
  public final UCTextView tvHeading;

  @NonNull
  public final UCTextView tvNote;

  @NonNull
  public final UCTextView tvOffer;

  @NonNull
  public final UCTextView tvRatecard;

  /**
   * Stores the given views without checking them; only a call through bind ensures each argument
   * was found inside the same tree as rootView.
   */
  public DynamicPricingSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctInfoBox, @NonNull View divider, @NonNull View divider3,
      @NonNull IconTextView itvOffer, @NonNull View recyclerDivider, @NonNull RecyclerView rvItems,
      @NonNull UCTextView text1, @NonNull UCTextView tvHeading, @NonNull UCTextView tvNote,
      @NonNull UCTextView tvOffer, @NonNull UCTextView tvRatecard) {
    this.rootView = rootView;
    this.ctInfoBox = ctInfoBox;
    this.divider = divider;
    this.divider3 = divider3;
    this.itvOffer = itvOffer;
    this.recyclerDivider = recyclerDivider;
    this.rvItems = rvItems;
    this.text1 = text1;
    this.tvHeading = tvHeading;
    this.tvNote = tvNote;
    this.tvOffer = tvOffer;
    this.tvRatecard = tvRatecard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPricingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs, while parent still supplies the root's layout parameters. When attachToParent is true
    // the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(ServiceSelectionLayouts.dynamic_pricing_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPricingSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a null result breaks out of this
    // labelled block, id still holds the id that was missing. For example, if ct_info_box and
    // divider are found but divider3 is not, the block exits with id equal to ViewIds.divider3 and
    // the remaining eight lookups never run.
    missingId: {
      id = ViewIds.ct_info_box;
      // findChildViewById searches the views inside rootView, not rootView itself, and returns
      // null when none carries the id.
      ConstraintLayout ctInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (ctInfoBox == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.itv_offer;
      IconTextView itvOffer = ViewBindings.findChildViewById(rootView, id);
      if (itvOffer == null) {
        break missingId;
      }

      id = ViewIds.recycler_divider;
      View recyclerDivider = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDivider == null) {
        break missingId;
      }

      id = ViewIds.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = ViewIds.text_1;
      UCTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.tv_heading;
      UCTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = ViewIds.tv_note;
      UCTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = ViewIds.tv_offer;
      UCTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = ViewIds.tv_ratecard;
      UCTextView tvRatecard = ViewBindings.findChildViewById(rootView, id);
      if (tvRatecard == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-id error.
      return new DynamicPricingSectionBinding((ConstraintLayout) rootView, ctInfoBox, divider,
          divider3, itvOffer, recyclerDivider, rvItems, text1, tvHeading, tvNote, tvOffer,
          tvRatecard);
    }
    // Reached only after a lookup broke out of the block; getResourceName turns the numeric id
    // into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
