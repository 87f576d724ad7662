/*
 * Wraps an already inflated switch item view, whose ConstraintLayout root holds an image, a
 * SwitchCompat and two text views. bind, the only static factory here, finds those four children
 * by id, takes container from the root itself, and throws a NullPointerException naming the first
 * child it cannot find.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.ResourceIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CachedImageView civImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchCompat sctoggle;

  @NonNull
  public final UCTextView tvSubTitle;

  @NonNull
  public final UCTextView tvTitle;

  public SwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull CachedImageView civImage,
      @NonNull ConstraintLayout container, @NonNull SwitchCompat sctoggle,
      @NonNull UCTextView tvSubTitle, @NonNull UCTextView tvTitle) {
    this.rootView = rootView;
    this.civImage = civImage;
    this.container = container;
    this.sctoggle = sctoggle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // For example, if only tv_sub_title is missing, civ_image and sc_toggle are found, the root is
    // cast, and the third lookup breaks out naming tv_sub_title.
    missingId: {
      id = ResourceIds.civ_image;
      CachedImageView civImage = ViewBindings.findChildViewById(rootView, id);
      if (civImage == null) {
        break missingId;
      }

      // container is not looked up: it is the root cast to ConstraintLayout, so container and
      // rootView are one object; a root of another class throws here, though a missing civ_image
      // fails first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.sc_toggle;
      SwitchCompat sctoggle = ViewBindings.findChildViewById(rootView, id);
      if (sctoggle == null) {
        break missingId;
      }

      id = ResourceIds.tv_sub_title;
      UCTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      UCTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the one above has passed.
      return new SwitchItemBinding((ConstraintLayout) rootView, civImage, container, sctoggle,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
