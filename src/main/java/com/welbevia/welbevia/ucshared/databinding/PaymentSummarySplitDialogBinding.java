/*
 * Binds the payment summary split dialog layout, a ConstraintLayout root holding a divider, a
 * RecyclerView and two text views. inflate builds the tree from
 * LayoutIds.payment_summary_split_dialog and defers to bind, which looks the four children up by
 * id and builds the binding only when all are present.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.LayoutIds;
import com.welbevia.welbevia.ucshared.ResourceIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PaymentSummarySplitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvSummarySplit;

  @NonNull
  public final UCTextView tvPrimaryCta;

  @NonNull
  public final UCTextView tvTitle;

  public PaymentSummarySplitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView rvSummarySplit,
      @NonNull UCTextView tvPrimaryCta, @NonNull UCTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvSummarySplit = rvSummarySplit;
    this.tvPrimaryCta = tvPrimaryCta;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummarySplitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater only borrows the parent's layout params; with attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(LayoutIds.payment_summary_split_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummarySplitDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // For example, if rv_summary_split is absent, the divider lookup succeeds, the second fails,
    // and id still holds rv_summary_split when the exception is built.
    missingId: {
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.rv_summary_split;
      // Only located here; nothing in this class sets the RecyclerView's adapter or layout
      // manager.
      RecyclerView rvSummarySplit = ViewBindings.findChildViewById(rootView, id);
      if (rvSummarySplit == null) {
        break missingId;
      }

      id = ResourceIds.tv_primary_cta;
      UCTextView tvPrimaryCta = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCta == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      UCTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws even after all four lookups pass.
      return new PaymentSummarySplitDialogBinding((ConstraintLayout) rootView, divider,
          rvSummarySplit, tvPrimaryCta, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
