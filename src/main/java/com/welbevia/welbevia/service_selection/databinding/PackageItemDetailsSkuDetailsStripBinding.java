/*
 * Binds the strip layout used in SKU details, a LinearLayout root with a CachedImageView and a
 * UCTextView. inflate builds ServiceSelectionLayouts.package_item_details_sku_details_strip_layout
 * and calls bind, which needs both icon and text to be present and otherwise throws naming the
 * first one missing.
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
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PackageItemDetailsSkuDetailsStripBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CachedImageView icon;

  @NonNull
  public final UCTextView text;

  /**
   * Stores the views unchecked; only bind confirms they were found under rootView.
   */
  public PackageItemDetailsSkuDetailsStripBinding(@NonNull LinearLayout rootView,
      @NonNull CachedImageView icon, @NonNull UCTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsSkuDetailsStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind gets the layout's own LinearLayout; passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_sku_details_strip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsSkuDetailsStripBinding bind(@NonNull View rootView) {
    int id;
    // icon is looked up before text, so if both are absent only icon is named; id keeps the last
    // id tried.
    missingId: {
      id = ViewIds.icon;
      CachedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.text;
      UCTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PackageItemDetailsSkuDetailsStripBinding((LinearLayout) rootView, icon, text);
    }
    // Only reached after a failed lookup; the resource name tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
