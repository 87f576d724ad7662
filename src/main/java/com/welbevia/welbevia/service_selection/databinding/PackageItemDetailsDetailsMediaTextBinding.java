/*
 * Exposes the views of a LinearLayout that holds a divider, a CachedImageView and title and
 * subtitle texts, each typed for callers. inflate creates the tree and delegates to bind. bind
 * resolves the four children in a fixed order and stops at the first absent one. It builds the
 * binding only when all four are present, so every field of a constructed instance is non-null.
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

public final class PackageItemDetailsDetailsMediaTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so the lookup below needs no cast and accepts a view of any class that
   * has this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UCTextView title;

  public PackageItemDetailsDetailsMediaTextBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull CachedImageView image, @NonNull UCTextView subtitle,
      @NonNull UCTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsDetailsMediaTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attaching happens only through addView below, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_details_media_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsDetailsMediaTextBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // If a view with this id exists but is not a CachedImageView, the cast makes binding fail
      // with ClassCastException rather than with the NullPointerException below.
      id = ViewIds.image;
      CachedImageView image = (CachedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      UCTextView subtitle = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      UCTextView title = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PackageItemDetailsDetailsMediaTextBinding((LinearLayout) rootView, divider, image,
          subtitle, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
