/*
 * Binds the package point-highlight section: a ConstraintLayout root holding an image and a
 * LinearLayout that contains the points. inflate builds the tree from
 * ServiceSelectionLayouts.package_item_details_point_highlight_layout and calls bind, which
 * requires both children and throws naming the first one it cannot find.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;

public final class PackagePointHighlightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final LinearLayout pointsContainer;

  public PackagePointHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CachedImageView image, @NonNull LinearLayout pointsContainer) {
    this.rootView = rootView;
    this.image = image;
    this.pointsContainer = pointsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackagePointHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_point_highlight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackagePointHighlightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ViewIds.image is also used by other layouts in this package; the lookup is limited to this
      // root's tree, so those do not clash.
      id = ViewIds.image;
      CachedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.points_container;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException after both lookups pass.
      return new PackagePointHighlightBinding((ConstraintLayout) rootView, image,
          pointsContainer);
    }
    // Example: if image exists but points_container does not, id holds ViewIds.points_container
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
