/*
 * Wraps a layout whose root is a FrameLayout holding one AddOnRecyclerView, and gives callers
 * typed access to both views. inflate builds the view tree from its layout resource and hands the
 * root to bind. bind looks up the child by id and either returns a filled binding or throws an
 * error that names the missing id.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.add_ons.AddOnRecyclerView;

public final class PackageItemDetailsAddOnsCarouselBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AddOnRecyclerView addOnsRecyclerView;

  public PackageItemDetailsAddOnsCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull AddOnRecyclerView addOnsRecyclerView) {
    this.rootView = rootView;
    this.addOnsRecyclerView = addOnsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsAddOnsCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false, so the parent supplies the root's
    // LayoutParams while attaching is left to the check below; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_add_ons_carousel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsAddOnsCarouselBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = ViewIds.add_ons_recycler_view;
      AddOnRecyclerView addOnsRecyclerView = (AddOnRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (addOnsRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new PackageItemDetailsAddOnsCarouselBinding((FrameLayout) rootView, addOnsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
