/*
 * Binds one point row for the point-highlight section: a LinearLayout root holding an image and a
 * text view. inflate builds it from
 * ServiceSelectionLayouts.package_item_details_point_highlight_point_item and passes it to bind,
 * which requires both children and throws naming the first one absent.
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

public final class PackagePointHighlightItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final UCTextView text;

  public PackagePointHighlightItemBinding(@NonNull LinearLayout rootView,
      @NonNull CachedImageView image, @NonNull UCTextView text) {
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
  public static PackagePointHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so attachToParent alone decides whether the row is added; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_point_highlight_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackagePointHighlightItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so when both image and text are absent the message names
      // image.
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

      // Only reached when both lookups succeed; the root must be a LinearLayout for this cast.
      return new PackagePointHighlightItemBinding((LinearLayout) rootView, image, text);
    }
    // id is whichever of image or text failed, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
