/*
 * A view binding for a media carousel item. bind finds the image, an overlay with its text, the
 * subtitle and the title inside the root, and returns them with the root in an immutable holder.
 * The root doubles as the container, so it must be a ConstraintLayout. Lookups run in a fixed
 * order and stop at the first missing view, which a NullPointerException reports by resource name.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class MediaCarouselItemBinding implements ViewBinding {
  /**
   * When built through bind, root and container refer to the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final UcRelativeLayout overlay;

  @NonNull
  public final UCTextView overlayText;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UCTextView title;

  public MediaCarouselItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull CachedImageView image,
      @NonNull UcRelativeLayout overlay, @NonNull UCTextView overlayText,
      @NonNull UCTextView subtitle, @NonNull UCTextView title) {
    this.root = root;
    this.container = container;
    this.image = image;
    this.overlay = overlay;
    this.overlayText = overlayText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MediaCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id on the ID it was searching for, breaks out and skips the later
    // lookups. For example, with no overlay present, the message names the overlay ID even if the
    // text views are also missing.
    missingId: {
      // This cast runs before any lookup, so a wrong root type throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.image;
      CachedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.media_carousel_item_overlay;
      UcRelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.media_carousel_item_overlay_text;
      UCTextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      UCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MediaCarouselItemBinding((ConstraintLayout) rootView, container, image, overlay,
          overlayText, subtitle, title);
    }
    // getResourceName gives the package:type/name string for the ID. It throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
