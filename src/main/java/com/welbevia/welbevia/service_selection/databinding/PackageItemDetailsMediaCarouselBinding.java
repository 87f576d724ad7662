/*
 * Connects the media-carousel layout to a typed field. inflate creates the FrameLayout-rooted tree
 * and bind finds its one RecyclerView child. bind throws a NullPointerException with the resource
 * name if that child is absent.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.IdResources;
import com.welbevia.welbevia.service_selection.LayoutResources;

public final class PackageItemDetailsMediaCarouselBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public PackageItemDetailsMediaCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsMediaCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the return value stays the inflated root. The parent, when given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(LayoutResources.package_item_details_media_carousel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsMediaCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up among the root's descendants, so a root that is itself a
      // RecyclerView with this id would not match.
      id = IdResources.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to FrameLayout assumes the layout's root type. A different root throws
      // ClassCastException.
      return new PackageItemDetailsMediaCarouselBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
