/*
 * Connects one media-carousel item, a CardView holding an image and a title, to typed fields.
 * inflate builds it from the item layout resource and bind finds both children by id. bind fails
 * with a NullPointerException that names the first missing id.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.IdResources;
import com.welbevia.welbevia.service_selection.LayoutResources;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PackageItemMediaCarouselItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final UCTextView title;

  public PackageItemMediaCarouselItemBinding(@NonNull CardView rootView,
      @NonNull CachedImageView image, @NonNull UCTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemMediaCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates package_item_details_media_carousel_item_layout, whose root must be a CardView for
    // the cast in bind. Attach is false, so the root itself is returned.
    View root = inflater.inflate(LayoutResources.package_item_details_media_carousel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemMediaCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is searched first, so if both children are missing the message names iv_image,
      // not tv_title.
      id = IdResources.iv_image;
      CachedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.tv_title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. The CardView cast is the last
      // check and throws ClassCastException for any other root type.
      return new PackageItemMediaCarouselItemBinding((CardView) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
