/*
 * Binds a tooltip layout with a ConstraintLayout root and nine children: a plain divider View, an
 * IconTextView, a LinearLayout, a RecyclerView and five UCTextViews. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only after every lookup succeeds, so a returned instance has every field set. The first
 * child that can't be found stops the lookups and raises a NullPointerException naming its id.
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

import com.welbevia.welbevia.service_selection.R;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * A view binding for the xml layout file.
 */
public final class LayoutPriceSummaryTooltipBinding implements ViewBinding {

  /**
   * Kept as the concrete ConstraintLayout so getRoot can return that type without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final IconTextView itvSave;

  @NonNull
  public final LinearLayout llSavingContainer;

  @NonNull
  public final RecyclerView rvSummarySplit;

  @NonNull
  public final UCTextView tvFinalKey;

  @NonNull
  public final UCTextView tvFinalKeyValue;

  @NonNull
  public final UCTextView tvPrimaryCta;

  @NonNull
  public final UCTextView tvSaveText;

  @NonNull
  public final UCTextView tvTitle;

  public LayoutPriceSummaryTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull IconTextView itvSave,
      @NonNull LinearLayout llSavingContainer, @NonNull RecyclerView rvSummarySplit,
      @NonNull UCTextView tvFinalKey, @NonNull UCTextView tvFinalKeyValue,
      @NonNull UCTextView tvPrimaryCta, @NonNull UCTextView tvSaveText,
      @NonNull UCTextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.itvSave = itvSave;
    this.llSavingContainer = llSavingContainer;
    this.rvSummarySplit = rvSummarySplit;
    this.tvFinalKey = tvFinalKey;
    this.tvFinalKeyValue = tvFinalKeyValue;
    this.tvPrimaryCta = tvPrimaryCta;
    this.tvSaveText = tvSaveText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceSummaryTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root and not parent; the addView
    // below attaches it on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_price_summary_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceSummaryTooltipBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, and the labeled block lets any failed lookup jump
    // past the constructor to the error code. For example, if tv_final_key is absent, the first
    // four lookups succeed and the fifth breaks out with id equal to R.id.tv_final_key, so the
    // message names that resource and the four views already found are dropped.
    int id;
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.itv_save;
      IconTextView itvSave = ViewBindings.findChildViewById(rootView, id);
      if (itvSave == null) {
        break missingId;
      }

      id = R.id.ll_saving_container;
      LinearLayout llSavingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSavingContainer == null) {
        break missingId;
      }

      id = R.id.rv_summary_split;
      RecyclerView rvSummarySplit = ViewBindings.findChildViewById(rootView, id);
      if (rvSummarySplit == null) {
        break missingId;
      }

      id = R.id.tv_final_key;
      UCTextView tvFinalKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalKey == null) {
        break missingId;
      }

      id = R.id.tv_final_key_value;
      UCTextView tvFinalKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalKeyValue == null) {
        break missingId;
      }

      id = R.id.tv_primary_cta;
      UCTextView tvPrimaryCta = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCta == null) {
        break missingId;
      }

      id = R.id.tv_save_text;
      UCTextView tvSaveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      UCTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the root given to bind to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new LayoutPriceSummaryTooltipBinding((ConstraintLayout) rootView, divider1, itvSave,
          llSavingContainer, rvSummarySplit, tvFinalKey, tvFinalKeyValue, tvPrimaryCta, tvSaveText,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
