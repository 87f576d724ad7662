/*
 * Binds a LinearLayout root to two children, a LinearLayout with the id parent and a
 * ShimmerFrameLayout with the id shimmer. inflate builds LayoutIds.uc_shimmer_text detached,
 * attaches it when asked, then calls bind, which finds the children by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.braderia.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class UcShimmerTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is a child found by the id ViewIds.parent, not the ViewGroup passed to inflate; the
   * two share only a name.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public UcShimmerTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.parent = parent;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcShimmerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument; inflate is static and cannot see the field of the
    // same name.
    View root = inflater.inflate(com.braderia.uicomponents.LayoutIds.uc_shimmer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcShimmerTextBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = com.braderia.uicomponents.ViewIds.parent;
      // The search skips rootView itself, so this parent must be a descendant of the root rather
      // than the root.
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = com.braderia.uicomponents.ViewIds.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // after both lookups succeed.
      return new UcShimmerTextBinding((LinearLayout) rootView, parent, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
