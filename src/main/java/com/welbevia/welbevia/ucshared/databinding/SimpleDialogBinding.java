/*
 * Binds the simple dialog layout from LayoutIds.simple_dialog_layout, exposing a ConstraintLayout
 * root and five required children. Several fields are named apart from their ids: cta1,
 * description and title come from the dialog_uc_info_ ids and descLayout from utv_desc_layout, so
 * renaming a field or an id means editing the matching lookup in bind.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.ucshared.LayoutIds;
import com.welbevia.welbevia.ucshared.ResourceIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class SimpleDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCTextView cta1;

  @NonNull
  public final UCTextView description;

  @NonNull
  public final UCTextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout descLayout;

  public SimpleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull UCTextView cta1,
      @NonNull UCTextView description, @NonNull UCTextView title, @NonNull View divider,
      @NonNull LinearLayout descLayout) {
    this.rootView = rootView;
    this.cta1 = cta1;
    this.description = description;
    this.title = title;
    this.divider = divider;
    this.descLayout = descLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only lends layout params; addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.simple_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // If only utv_desc_layout is missing, the first four lookups succeed and the fifth breaks out
    // with id naming it.
    missingId: {
      id = ResourceIds.dialog_uc_info_cta1;
      // A view that has this id but is not a UCTextView fails at this assignment with a
      // ClassCastException, not through the missing-id path.
      UCTextView cta1 = ViewBindings.findChildViewById(rootView, id);
      if (cta1 == null) {
        break missingId;
      }

      id = ResourceIds.dialog_uc_info_description;
      UCTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.dialog_uc_info_title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.utv_desc_layout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws at this cast after all five lookups succeed.
      return new SimpleDialogBinding((ConstraintLayout) rootView, cta1, description, title, divider,
          descLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
