/*
 * Plain view binding for a ConstraintLayout row that holds an image and a text view. bind looks up
 * both children by id, casts the given root to ConstraintLayout and returns the binding. If a
 * child is absent it throws a NullPointerException that names that child's id. getRoot returns the
 * same layout.
 */
package com.welbevia.welbevia.payments.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.payments.PaymentsViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView imageView;

  @NonNull public final UCTextView textView;

  public ImageTextRowBinding(
      @NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull UCTextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first
    // absent child for the error message.
    missingId:
    {
      id = PaymentsViewIds.imageView3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = PaymentsViewIds.textView5;
      UCTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImageTextRowBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
