/*
 * Binds the dialog_multideploymentid layout, holding its root ConstraintLayout, an edit text and a
 * text view. inflate builds the view tree and hands it to bind, which finds both children by id
 * and returns them with the root. If either child is missing, bind throws a NullPointerException
 * naming the first id with no view, so a layout that drops one of them fails when the binding is
 * made.
 */
package com.welbevia.welbevia.widgetstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.widgetstore.LayoutRes2;
import com.welbevia.welbevia.widgetstore.WidgetStoreIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class MultiDeploymentIdDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCEditText editText;

  @NonNull
  public final UCTextView textView;

  public MultiDeploymentIdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull UCEditText editText, @NonNull UCTextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiDeploymentIdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiDeploymentIdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.dialog_multideploymentid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiDeploymentIdDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw below. For example, if the edit text is found
    // but textView_change_deployment_id is not, id still holds that second id and the message
    // names it.
    missingId: {
      id = WidgetStoreIds.editText_deployment_id;
      UCEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = WidgetStoreIds.textView_change_deployment_id;
      UCTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MultiDeploymentIdDialogBinding((ConstraintLayout) rootView, editText, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
