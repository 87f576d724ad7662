/*
 * Binds a layout with a ConstraintLayout root and seventeen children: two ConstraintLayout Groups,
 * a nested ConstraintLayout, five plain Views, a UcRelativeLayout, a RecyclerView and seven
 * UCTextViews. inflate builds the view tree and passes its root to bind. bind finds each child by
 * id in the order the fields are declared. It either returns a binding with every field set or
 * throws a NullPointerException naming the first id it couldn't find. The binding only holds
 * references and sets no state on the views.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.R;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * A view binding for the xml layout file.
 */
public final class MultiSelectV2LayoutBinding implements ViewBinding {

  /**
   * The root view of the xml layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group is looked up like any other child view; its visibility applies to the views it
   * references, so hiding it hides those views.
   */
  @NonNull
  public final Group bottomCtaGroup;

  @NonNull
  public final ConstraintLayout ctInfoBox;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  // Bound from R.id.divider_3.
  @NonNull
  public final View dividerUnderscore3;

  /**
   * Bound from R.id.divider3, which is a different id from divider_3; both fields are plain View,
   * so swapping their constructor arguments would still compile and would quietly exchange the two
   * views.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final UCTextView footer;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final UcRelativeLayout llProceedContainer;

  @NonNull
  public final UCTextView proceed;

  @NonNull
  public final View rlDashedLine;

  @NonNull
  public final RecyclerView rvAddons;

  @NonNull
  public final UCTextView text1;

  @NonNull
  public final UCTextView tvHeading;

  @NonNull
  public final UCTextView tvNote;

  @NonNull
  public final UCTextView tvRatecard;

  @NonNull
  public final UCTextView tvSubtext;

  /**
   * The arguments are stored in the order given with no checks; a caller other than bind must
   * match each parameter by position, because the Groups, the plain Views and the UCTextViews
   * share types and a call in the wrong order still compiles.
   */
  public MultiSelectV2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomCtaGroup, @NonNull ConstraintLayout ctInfoBox, @NonNull View divider,
      @NonNull View divider2, @NonNull View dividerUnderscore3, @NonNull View divider3,
      @NonNull UCTextView footer, @NonNull Group footerGroup,
      @NonNull UcRelativeLayout llProceedContainer, @NonNull UCTextView proceed,
      @NonNull View rlDashedLine, @NonNull RecyclerView rvAddons, @NonNull UCTextView text1,
      @NonNull UCTextView tvHeading, @NonNull UCTextView tvNote, @NonNull UCTextView tvRatecard,
      @NonNull UCTextView tvSubtext) {
    this.rootView = rootView;
    this.bottomCtaGroup = bottomCtaGroup;
    this.ctInfoBox = ctInfoBox;
    this.divider = divider;
    this.divider2 = divider2;
    this.dividerUnderscore3 = dividerUnderscore3;
    this.divider3 = divider3;
    this.footer = footer;
    this.footerGroup = footerGroup;
    this.llProceedContainer = llProceedContainer;
    this.proceed = proceed;
    this.rlDashedLine = rlDashedLine;
    this.rvAddons = rvAddons;
    this.text1 = text1;
    this.tvHeading = tvHeading;
    this.tvNote = tvNote;
    this.tvRatecard = tvRatecard;
    this.tvSubtext = tvSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root of the layout comes back and not parent; the addView below
    // attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_select_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectV2LayoutBinding bind(@NonNull View rootView) {
    // The seventeen lookups run in field order. The first null breaks out of missingId with id
    // still set to that view's id, so the later lookups never run.
    int id;
    missingId: {
      id = R.id.bottom_cta_group;
      Group bottomCtaGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomCtaGroup == null) {
        break missingId;
      }

      id = R.id.ct_info_box;
      ConstraintLayout ctInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (ctInfoBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // divider_3 and divider3 (the next lookup) are separate ids, so if divider_3 is absent the
      // error names divider_3 even when divider3 exists.
      id = R.id.divider_3;
      View dividerUnderscore3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerUnderscore3 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.footer;
      UCTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_group;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.ll_proceed_container;
      UcRelativeLayout llProceedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProceedContainer == null) {
        break missingId;
      }

      id = R.id.proceed;
      UCTextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.rl_dashed_line;
      View rlDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (rlDashedLine == null) {
        break missingId;
      }

      id = R.id.rv_addons;
      RecyclerView rvAddons = ViewBindings.findChildViewById(rootView, id);
      if (rvAddons == null) {
        break missingId;
      }

      id = R.id.text_1;
      UCTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      UCTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_note;
      UCTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_ratecard;
      UCTextView tvRatecard = ViewBindings.findChildViewById(rootView, id);
      if (tvRatecard == null) {
        break missingId;
      }

      id = R.id.tv_subtext;
      UCTextView tvSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtext == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new MultiSelectV2LayoutBinding((ConstraintLayout) rootView, bottomCtaGroup,
          ctInfoBox, divider, divider2, dividerUnderscore3, divider3, footer, footerGroup,
          llProceedContainer, proceed, rlDashedLine, rvAddons, text1, tvHeading, tvNote, tvRatecard,
          tvSubtext);
    }
    // Example: a layout that lacks only tv_ratecard passes fifteen lookups and breaks at the
    // sixteenth, so the message is the fixed prefix followed by the full resource name of
    // tv_ratecard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
