/*
 * Binds the ConstraintLayout root of the icon text button layout to three typed children, one
 * UCTextView and two UCIconView instances. inflate builds LayoutIds.uc_icon_text_button detached,
 * adds it to parent when attachToParent is true, then calls bind. bind checks button_text,
 * left_icon and right_icon in that order and throws a NullPointerException naming the first one
 * absent, so a layout lacking both icons reports only left_icon.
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

public final class UcIconTextButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UCTextView buttonText;

  @NonNull
  public final UCIconView leftIcon;

  @NonNull
  public final UCIconView rightIcon;

  public UcIconTextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull UCTextView buttonText, @NonNull UCIconView leftIcon,
      @NonNull UCIconView rightIcon) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcIconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root has no parent until the caller adds it; parent
    // is used here only for layout parameters.
    View root = inflater.inflate(com.braderia.uicomponents.LayoutIds.uc_icon_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcIconTextButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.button_text;
      UCTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ViewIds.left_icon;
      // leftIcon and rightIcon share the type UCIconView, so only their distinct ids tell them
      // apart; swapped ids would bind each field to the other view without any error.
      UCIconView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.right_icon;
      UCIconView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor order buttonText, leftIcon, rightIcon; since both icon
      // parameters have the same type, swapping them here would still compile.
      return new UcIconTextButtonBinding((ConstraintLayout) rootView, buttonText, leftIcon,
          rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
