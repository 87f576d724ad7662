/*
 * Wraps a LinearLayout header that holds a title text and a nested LinearLayout container. inflate
 * creates the tree and hands it to bind. bind finds bullets_container and then title, and builds
 * the binding only when both exist.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PackageItemDetailsHeaderBulletsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, a ViewGroup, so child views can be added to it through this field.
   */
  @NonNull
  public final LinearLayout bulletsContainer;

  @NonNull
  public final UCTextView title;

  public PackageItemDetailsHeaderBulletsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bulletsContainer, @NonNull UCTextView title) {
    this.rootView = rootView;
    this.bulletsContainer = bulletsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsHeaderBulletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false; attaching, if asked for, is the explicit addView
    // below, which fails on a null parent.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_header_bullets_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsHeaderBulletsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = ViewIds.bullets_container;
      LinearLayout bulletsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bulletsContainer == null) {
        break missingId;
      }

      // This lookup runs only after bullets_container was found, so when both views are absent the
      // message names bullets_container, and title is named only when the container exists.
      id = ViewIds.title;
      UCTextView title = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PackageItemDetailsHeaderBulletsBinding((LinearLayout) rootView, bulletsContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
