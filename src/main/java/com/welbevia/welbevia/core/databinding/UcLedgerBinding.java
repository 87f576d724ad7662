/*
 * View binding for a ledger layout: bind looks up the recycler view and the title by id under the
 * root and wraps them together with the root, cast to ConstraintLayout, throwing when either view
 * is absent.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class UcLedgerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView ledgerRecyclerView;

  @NonNull
  public final UCTextView ledgerTitle;

  public UcLedgerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView ledgerRecyclerView, @NonNull UCTextView ledgerTitle) {
    this.rootLayout = rootLayout;
    this.ledgerRecyclerView = ledgerRecyclerView;
    this.ledgerTitle = ledgerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UcLedgerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so when a view is missing the exception names the first
      // id that failed, checking the recycler before the title.
      id = ViewIds.uc_ledger_recycler_view;
      RecyclerView ledgerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ledgerRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.uc_ledger_title;
      UCTextView ledgerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ledgerTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both child
      // views were found.
      return new UcLedgerBinding((ConstraintLayout) rootView, ledgerRecyclerView, ledgerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
