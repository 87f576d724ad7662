/*
 * Binds a layout whose FrameLayout root holds one CachedImageView with the id image. A caller
 * either calls inflate, which builds the view tree and passes it on to bind, or calls bind
 * directly with a root it already has; both return one object that holds the root and the image.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.R;
import com.welbevia.welbevia.widgetstore.CachedImageView;

/**
 * A view binding for the xml layout file.
 */
public final class LayoutImageItemBinding implements ViewBinding {

  /**
   * The root view of the xml layout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CachedImageView image;

  public LayoutImageItemBinding(@NonNull FrameLayout rootView, @NonNull CachedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so LayoutInflater returns the layout's own root and not
    // parent; parent only supplies layout params, and the addView below does any attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      CachedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutImageItemBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
