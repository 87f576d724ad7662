/*
 * Holds typed references to the six child views of the app-icon update dialog layout: a title, a
 * description, an image and three call-to-action containers. inflate builds the layout unattached
 * and then adds it to the parent if asked. It hands the root to bind, which finds each child by ID
 * and throws a NullPointerException naming the first one missing. Only when every view is found
 * does bind create the holder, casting the root to ConstraintLayout.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class DialogAppIconUpdateBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  /**
   * Bound from R.id.description, and titleText from R.id.title; the field names differ from the
   * IDs, so searches in the layout should use the ID names.
   */
  @androidx.annotation.NonNull
  public final UCTextView descriptionText;

  @androidx.annotation.NonNull
  public final CachedImageView imageView;

  @androidx.annotation.NonNull
  public final FrameLayout negativeCta;

  @androidx.annotation.NonNull
  public final FrameLayout neutralCta;

  @androidx.annotation.NonNull
  public final FrameLayout positiveCta;

  @androidx.annotation.NonNull
  public final UCTextView titleText;

  public DialogAppIconUpdateBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull UCTextView descriptionText,
      @androidx.annotation.NonNull CachedImageView imageView,
      @androidx.annotation.NonNull FrameLayout negativeCta,
      @androidx.annotation.NonNull FrameLayout neutralCta,
      @androidx.annotation.NonNull FrameLayout positiveCta,
      @androidx.annotation.NonNull UCTextView titleText) {
    this.root = root;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.negativeCta = negativeCta;
    this.neutralCta = neutralCta;
    this.positiveCta = positiveCta;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogAppIconUpdateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so the method always
    // returns the dialog root, not the parent.
    View root = inflater.inflate(R.layout.dialog_app_icon_update, parent, false);
    // A true flag with a null parent throws NullPointerException when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogAppIconUpdateBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set to the ID that was missing, so the
    // error names exactly that view.
    missingId: {
      id = R.id.description;
      UCTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      CachedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.negativeCta;
      FrameLayout negativeCta = ViewBindings.findChildViewById(rootView, id);
      if (negativeCta == null) {
        break missingId;
      }

      id = R.id.neutralCta;
      FrameLayout neutralCta = ViewBindings.findChildViewById(rootView, id);
      if (neutralCta == null) {
        break missingId;
      }

      id = R.id.positiveCta;
      FrameLayout positiveCta = ViewBindings.findChildViewById(rootView, id);
      if (positiveCta == null) {
        break missingId;
      }

      id = R.id.title;
      UCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top element fails with
      // ClassCastException even after all children are found.
      return new DialogAppIconUpdateBinding((ConstraintLayout) rootView, descriptionText, imageView,
          negativeCta, neutralCta, positiveCta, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the resource name of the first missing ID, such as
    // one ending in id/negativeCta.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
