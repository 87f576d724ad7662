/*
 * Connects the cancel/done button layout to a typed field. inflate creates the view from the
 * layout resource and hands it to bind, which finds the single done-text child and pairs it with
 * the ConstraintLayout root. bind throws if that child is absent.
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

import com.welbevia.welbevia.service_selection.IdResources;
import com.welbevia.welbevia.service_selection.LayoutResources;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class CancelDoneButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCTextView doneText;

  public CancelDoneButtonBinding(@NonNull ConstraintLayout rootView, @NonNull UCTextView doneText) {
    this.rootView = rootView;
    this.doneText = doneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the result is the inflated root and not the parent. addView below
    // attaches it when asked.
    View root = inflater.inflate(LayoutResources.cancel_done_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDoneButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their descendants, so the done
      // text must sit inside the root and cannot be the root itself.
      id = IdResources.tv_done_1;
      UCTextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      return new CancelDoneButtonBinding((ConstraintLayout) rootView, doneText);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
