/*
 * Holds typed references to the six required child views of the location selection dialog layout
 * plus its LinearLayout root. inflate builds the layout, optionally attaches it, and then calls
 * bind, which looks each view up by ID and either returns a complete binding or throws naming the
 * first missing ID. Callers read the public fields after binding; the binding keeps no other
 * state.
 */
package com.welbevia.welbevia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.location.LocationLayouts;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class LocationSelectionDialogBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the given view to LinearLayout, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UCTextView locationSelectionDialogButton1;

  @NonNull
  public final UCTextView locationSelectionDialogButton2;

  @NonNull
  public final UCTextView locationSelectionDialogDescText;

  @NonNull
  public final UCTextView locationSelectionDialogHeaderText;

  @NonNull
  public final IconTextView locationSelectionDialogIcon;

  @NonNull
  public final CachedImageView locationSelectionDialogUnservedIcon;

  public LocationSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull UCTextView locationSelectionDialogButton1,
      @NonNull UCTextView locationSelectionDialogButton2,
      @NonNull UCTextView locationSelectionDialogDescText,
      @NonNull UCTextView locationSelectionDialogHeaderText,
      @NonNull IconTextView locationSelectionDialogIcon,
      @NonNull CachedImageView locationSelectionDialogUnservedIcon) {
    this.rootView = rootView;
    this.locationSelectionDialogButton1 = locationSelectionDialogButton1;
    this.locationSelectionDialogButton2 = locationSelectionDialogButton2;
    this.locationSelectionDialogDescText = locationSelectionDialogDescText;
    this.locationSelectionDialogHeaderText = locationSelectionDialogHeaderText;
    this.locationSelectionDialogIcon = locationSelectionDialogIcon;
    this.locationSelectionDialogUnservedIcon = locationSelectionDialogUnservedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so bind always receives
    // the inflated root itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(LocationLayouts.fragment_outside_bounds, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectionDialogBinding bind(@NonNull View rootView) {

    // Set just before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path;
    // views are checked in field order, so the first missing one in that order is the one
    // reported.
    missingId: {
      id = com.welbevia.welbevia.location.LocationViewIds.location_selection_dialog_button_1;
      UCTextView locationSelectionDialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectionDialogButton1 == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.location.LocationViewIds.location_selection_dialog_button_2;
      UCTextView locationSelectionDialogButton2 = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectionDialogButton2 == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.location.LocationViewIds.location_selection_dialog_desc_text;
      UCTextView locationSelectionDialogDescText = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectionDialogDescText == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.location.LocationViewIds.location_selection_dialog_header_text;
      UCTextView locationSelectionDialogHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectionDialogHeaderText == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.location.LocationViewIds.location_selection_dialog_icon;
      IconTextView locationSelectionDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectionDialogIcon == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.location.LocationViewIds.location_selection_dialog_unserved_icon;
      CachedImageView locationSelectionDialogUnservedIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectionDialogUnservedIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new LocationSelectionDialogBinding((LinearLayout) rootView,
          locationSelectionDialogButton1, locationSelectionDialogButton2,
          locationSelectionDialogDescText, locationSelectionDialogHeaderText,
          locationSelectionDialogIcon, locationSelectionDialogUnservedIcon);
    }
    // Turns the failing numeric ID into its full package:type/name resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
