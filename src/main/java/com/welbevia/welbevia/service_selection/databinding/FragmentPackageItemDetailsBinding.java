/*
 * Wraps the package item details fragment layout, whose root view is itself the RecyclerView, so
 * bind does no child lookup.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;

public final class FragmentPackageItemDetailsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both fields.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPackageItemDetailsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the RecyclerView root itself; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(ServiceSelectionLayouts.fragment_package_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageItemDetailsBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of id lookups: a null root fails here with the message
    // rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentPackageItemDetailsBinding(recyclerView, recyclerView);
  }
}
