/*
 * Binds a package quick-tip row: a LinearLayout root with an image and a text view, found by the
 * same ids as the point-highlight item but inflated from
 * ServiceSelectionLayouts.package_item_details_quick_tip_layout. bind requires both children and
 * throws naming the first one absent.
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

public final class PackageQuickTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final UCTextView text;

  public PackageQuickTipBinding(@NonNull LinearLayout rootView, @NonNull CachedImageView image,
      @NonNull UCTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageQuickTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the row is added to it below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_quick_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageQuickTipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.image;
      CachedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.text;
      UCTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached after both lookups pass; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new PackageQuickTipBinding((LinearLayout) rootView, image, text);
    }
    // Example: a tip layout with an image but no text view reports the text id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
