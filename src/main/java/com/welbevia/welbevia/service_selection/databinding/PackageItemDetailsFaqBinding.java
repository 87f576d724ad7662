/*
 * Gives typed access to a ConstraintLayout that holds a question, an answer, an image and a
 * divider. inflate builds the tree from its layout resource and passes the root to bind. bind
 * looks up the children in the order answer, divider, image, question and builds the binding only
 * after all four are found. Otherwise it throws with the name of the first id it could not find.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class PackageItemDetailsFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCTextView answer;

  @NonNull
  public final View divider;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final UCTextView question;

  public PackageItemDetailsFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull UCTextView answer, @NonNull View divider, @NonNull CachedImageView image,
      @NonNull UCTextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.divider = divider;
    this.image = image;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageItemDetailsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's LayoutParams come from the
    // parent, while the add step below stays under the caller's control.
    View root = inflater.inflate(ServiceSelectionLayouts.package_item_details_faq_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageItemDetailsFaqBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error names the first missing view.
    int id;
    // A labeled block replaces nested ifs: each failed lookup breaks to the single throw after the
    // block, and the only normal exit is the return inside it.
    missingId: {
      id = ViewIds.answer;
      UCTextView answer = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.image;
      CachedImageView image = (CachedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.question;
      UCTextView question = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type makes this throw
      // ClassCastException after all the child lookups have succeeded.
      return new PackageItemDetailsFaqBinding((ConstraintLayout) rootView, answer, divider, image,
          question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
