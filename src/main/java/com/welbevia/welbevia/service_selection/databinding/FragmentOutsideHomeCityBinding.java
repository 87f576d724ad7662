/*
 * Gives typed access to the two UcRelativeLayout children of the outside-home-city fragment
 * layout, whose root is a LinearLayout. inflate builds
 * ServiceSelectionLayouts.fragment_outside_home_city and hands its root to bind. bind finds the
 * existing-location child first and the open-homescreen child second, and builds the binding only
 * when both exist; otherwise it throws naming the one that was not found.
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
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;

public final class FragmentOutsideHomeCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UcRelativeLayout fragmentOutsideHomeCityExistingLocation;

  @NonNull
  public final UcRelativeLayout fragmentOutsideHomeCityOpenHomescreen;

  public FragmentOutsideHomeCityBinding(@NonNull LinearLayout rootView,
      @NonNull UcRelativeLayout fragmentOutsideHomeCityExistingLocation,
      @NonNull UcRelativeLayout fragmentOutsideHomeCityOpenHomescreen) {
    this.rootView = rootView;
    this.fragmentOutsideHomeCityExistingLocation = fragmentOutsideHomeCityExistingLocation;
    this.fragmentOutsideHomeCityOpenHomescreen = fragmentOutsideHomeCityOpenHomescreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutsideHomeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is its own top view, as bind expects; when
    // attachToParent is true a non-null parent is required for addView.
    View root = inflater.inflate(ServiceSelectionLayouts.fragment_outside_home_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutsideHomeCityBinding bind(@NonNull View rootView) {
    int id;
    // If the existing-location view is missing, the open-homescreen lookup never runs, so only the
    // first absent id is reported even when both are absent.
    missingId: {
      id = ViewIds.fragment_outside_home_city_existing_location;
      UcRelativeLayout fragmentOutsideHomeCityExistingLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOutsideHomeCityExistingLocation == null) {
        break missingId;
      }

      id = ViewIds.fragment_outside_home_city_open_homescreen;
      UcRelativeLayout fragmentOutsideHomeCityOpenHomescreen = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOutsideHomeCityOpenHomescreen == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is anything other than a LinearLayout.
      return new FragmentOutsideHomeCityBinding((LinearLayout) rootView,
          fragmentOutsideHomeCityExistingLocation, fragmentOutsideHomeCityOpenHomescreen);
    }
    // Converts the id left over from the failed lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
