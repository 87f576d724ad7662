/*
 * Binds a ConstraintLayout root to its two typed children, a UCIconView and a UCTextView, so
 * callers reach them through final fields instead of repeated lookups. inflate builds the layout
 * from LayoutIds.uc_icon_text, adds it to the parent only when asked, and hands the result to
 * bind. bind finds each child by its ViewIds id and either builds the binding or throws a
 * NullPointerException naming the id it could not find.
 */
package com.braderia.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.uicomponents.UCIconView;
import com.braderia.uicomponents.UCTextView;
import com.braderia.uicomponents.ViewIds;

public final class UcIconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCIconView icon;

  @NonNull
  public final UCTextView text;

  public UcIconTextBinding(@NonNull ConstraintLayout rootView, @NonNull UCIconView icon,
      @NonNull UCTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below leaves attachment to the caller while parent
    // can still supply layout parameters; parent is dereferenced only when attachToParent is true.
    View root = inflater.inflate(com.braderia.uicomponents.LayoutIds.uc_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcIconTextBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the view that was not
    // found: if icon is found but text is not, the throw below names ViewIds.text.
    missingId: {
      id = com.braderia.uicomponents.ViewIds.icon;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and the result is cast to UCIconView on assignment, so another view type under
      // that id throws ClassCastException.
      UCIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.text;
      UCTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new UcIconTextBinding((ConstraintLayout) rootView, icon, text);
    }
    // getResourceName turns the int id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
