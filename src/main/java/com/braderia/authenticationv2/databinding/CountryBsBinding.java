/*
 * Binds the fragment_country_bs layout to a LinearLayout root that holds a header text view and a
 * RecyclerView. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * header first and recyclerView second, and builds the binding only if both are found.
 */
package com.braderia.authenticationv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.LayoutIds;
import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCTextView;

public final class CountryBsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCTextView header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No null checks happen here; callers that skip bind must supply real views themselves.
   */
  public CountryBsBinding(@NonNull LinearLayout rootView, @NonNull UCTextView header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the inflated LinearLayout. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.fragment_country_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryBsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.header;
      UCTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CountryBsBinding((LinearLayout) rootView, header, recyclerView);
    }
    // If header is missing, id still equals ViewIds.header, so the message names header and
    // recyclerView is never searched. getResourceName turns the id into a package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
