/*
 * View binding for a shimmer loading screen: a ShimmerFrameLayout root with three skeleton views
 * and four skeleton card strips. bind looks up the three views, then finds each strip in turn and
 * binds it through SkeletonCardBinding.bind, so a card missing one of its own views fails before
 * later strips are searched. The root also serves as shimmerContainer.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welbevia.welbevia.core.ViewIds;

public final class SkeletonLoaderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout root;

  @NonNull
  public final View skeleton1;

  @NonNull
  public final View skeleton2;

  @NonNull
  public final View skeleton3;

  /**
   * Same object as root; bind assigns the cast rootView to both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SkeletonCardBinding strip1;

  @NonNull
  public final SkeletonCardBinding strip2;

  @NonNull
  public final SkeletonCardBinding strip3;

  @NonNull
  public final SkeletonCardBinding strip4;

  public SkeletonLoaderBinding(@NonNull ShimmerFrameLayout root, @NonNull View skeleton1,
      @NonNull View skeleton2, @NonNull View skeleton3, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull SkeletonCardBinding strip1, @NonNull SkeletonCardBinding strip2,
      @NonNull SkeletonCardBinding strip3, @NonNull SkeletonCardBinding strip4) {
    this.root = root;
    this.skeleton1 = skeleton1;
    this.skeleton2 = skeleton2;
    this.skeleton3 = skeleton3;
    this.shimmerContainer = shimmerContainer;
    this.strip1 = strip1;
    this.strip2 = strip2;
    this.strip3 = strip3;
    this.strip4 = strip4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkeletonLoaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name below.
    int id;
    missingId: {
      id = ViewIds.skeleton_1;
      View skeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton1 == null) {
        break missingId;
      }

      id = ViewIds.skeleton_2;
      View skeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton2 == null) {
        break missingId;
      }

      id = ViewIds.skeleton_3;
      View skeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton3 == null) {
        break missingId;
      }

      // No lookup: the root is the shimmer container, and a root of another type fails here with
      // ClassCastException after the three skeleton views are found.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      id = ViewIds.skeleton_strip_1;
      // Each strip is checked for presence before its nested bind, so a missing strip reports the
      // strip id, while a missing view inside it reports that card's child id.
      View strip1 = ViewBindings.findChildViewById(rootView, id);
      if (strip1 == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, which propagates uncaught from this
      // method.
      SkeletonCardBinding binding_strip1 = SkeletonCardBinding.bind(strip1);

      id = ViewIds.skeleton_strip_2;
      View strip2 = ViewBindings.findChildViewById(rootView, id);
      if (strip2 == null) {
        break missingId;
      }
      SkeletonCardBinding binding_strip2 = SkeletonCardBinding.bind(strip2);

      id = ViewIds.skeleton_strip_3;
      View strip3 = ViewBindings.findChildViewById(rootView, id);
      if (strip3 == null) {
        break missingId;
      }
      SkeletonCardBinding binding_strip3 = SkeletonCardBinding.bind(strip3);

      id = ViewIds.skeleton_strip_4;
      View strip4 = ViewBindings.findChildViewById(rootView, id);
      if (strip4 == null) {
        break missingId;
      }
      SkeletonCardBinding binding_strip4 = SkeletonCardBinding.bind(strip4);

      return new SkeletonLoaderBinding((ShimmerFrameLayout) rootView, skeleton1, skeleton2,
          skeleton3, shimmerContainer, binding_strip1, binding_strip2, binding_strip3,
          binding_strip4);
    }
    // Example: if skeleton_strip_3 is absent, strips 1 and 2 are already bound, id is
    // skeleton_strip_3, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
