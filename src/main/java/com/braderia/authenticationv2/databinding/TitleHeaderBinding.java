/*
 * Resolves the icon, subtitle and title children of a header view into final fields. It has no
 * inflate method and only wraps a view that is already inflated, such as the content child the
 * recover-account bindings find and pass to bind. bind checks the children in order and throws a
 * NullPointerException naming the first absent one.
 */
package com.braderia.authenticationv2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.authenticationv2.ViewIds;
import com.braderia.uicomponents.UCTextView;

public final class TitleHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final UCTextView subTitle;

  @NonNull
  public final UCTextView title;

  public TitleHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull UCTextView subTitle, @NonNull UCTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Success returns inside this labeled block, and any missing child breaks out with id set.
    // Order matters: if icon and title are both absent, the message names icon.
    missingId: {
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, ViewIds.icon);
      if (icon == null) {
        id = ViewIds.icon;
        break missingId;
      }

      UCTextView subTitle = ViewBindings.findChildViewById(rootView, ViewIds.sub_title);
      if (subTitle == null) {
        id = ViewIds.sub_title;
        break missingId;
      }

      UCTextView title = ViewBindings.findChildViewById(rootView, ViewIds.title);
      if (title == null) {
        id = ViewIds.title;
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new TitleHeaderBinding((ConstraintLayout) rootView, icon, subTitle, title);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
