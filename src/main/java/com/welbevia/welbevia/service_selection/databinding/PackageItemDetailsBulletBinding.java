/*
 * Binds a LinearLayout row that holds an IconTextView and two UCTextView children, so callers
 * reach them as final fields instead of repeating id lookups. inflate always goes through bind, so
 * a layout that lacks any of the three ids fails when the binding is created rather than later.
 * bind can also wrap a row that was inflated elsewhere.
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
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PackageItemDetailsBulletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView icon;

  @NonNull
  public final UCTextView iconTextView;

  @NonNull
  public final UCTextView text;

  public PackageItemDetailsBulletBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView icon, @NonNull UCTextView iconTextView, @NonNull UCTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconTextView = iconTextView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added by hand below when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_bullet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsBulletBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = ViewIds.icon;
      IconTextView icon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If icon was found but this lookup fails, the break leaves id equal to
      // ViewIds.icon_text_view, so the thrown message carries that resource name and not the
      // icon's.
      id = ViewIds.icon_text_view;
      UCTextView iconTextView = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = ViewIds.text;
      UCTextView text = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new PackageItemDetailsBulletBinding((LinearLayout) rootView, icon, iconTextView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
