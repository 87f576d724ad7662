/*
 * Wraps a layout whose root is itself the divider view, with no children to resolve. inflate
 * creates the view, and bind only checks the root for null before wrapping it.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;

public final class PackageItemDetailsDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PackageItemDetailsDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsDividerBinding bind(@NonNull View rootView) {
    // No child lookups can fail here, so this null check is the only validation bind does; the
    // exception message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PackageItemDetailsDividerBinding(rootView);
  }
}
