/*
 * View binding for a skeleton placeholder card on a ConstraintLayout root with a description, two
 * header and an image placeholder view. bind finds the four views in that order and returns the
 * binding, or throws naming the first id it cannot find; SkeletonLoaderBinding uses it for each of
 * its strips.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;

public final class SkeletonCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so each placeholder can be any view class in the layout.
   */
  @NonNull
  public final View skeletonDescription;

  @NonNull
  public final View skeletonHeader;

  @NonNull
  public final View skeletonHeader1;

  @NonNull
  public final View skeletonImage;

  public SkeletonCardBinding(@NonNull ConstraintLayout root, @NonNull View skeletonDescription,
      @NonNull View skeletonHeader, @NonNull View skeletonHeader1, @NonNull View skeletonImage) {
    this.root = root;
    this.skeletonDescription = skeletonDescription;
    this.skeletonHeader = skeletonHeader;
    this.skeletonHeader1 = skeletonHeader1;
    this.skeletonImage = skeletonImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkeletonCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: a card lacking both
      // description and image reports only the description.
      id = ViewIds.skeleton_description;
      View skeletonDescription = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDescription == null) {
        break missingId;
      }

      id = ViewIds.skeleton_header;
      View skeletonHeader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonHeader == null) {
        break missingId;
      }

      id = ViewIds.skeleton_header_1;
      View skeletonHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonHeader1 == null) {
        break missingId;
      }

      id = ViewIds.skeleton_image;
      View skeletonImage = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImage == null) {
        break missingId;
      }

      // Cast last, so a root of the wrong type raises ClassCastException only once all four
      // children are found.
      return new SkeletonCardBinding((ConstraintLayout) rootView, skeletonDescription,
          skeletonHeader, skeletonHeader1, skeletonImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
