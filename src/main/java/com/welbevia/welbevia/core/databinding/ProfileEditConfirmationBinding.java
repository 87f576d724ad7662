/*
 * Binds a confirmation dialog layout whose CardView root holds a message and two text views that
 * act as cancel and submit buttons. inflate creates the layout and optionally adds it to a parent,
 * then hands the root to bind, which finds each required child by id. If any of the three children
 * is missing, bind throws an exception that names the missing id instead of returning a partly
 * filled binding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * View binding for dialog_edit_profile_confirmation.
 */
public final class ProfileEditConfirmationBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final UCTextView cancelButton;

  @NonNull
  public final UCTextView message;

  @NonNull
  public final UCTextView submitButton;

  public ProfileEditConfirmationBinding(@NonNull CardView rootView,
      @NonNull UCTextView cancelButton, @NonNull UCTextView message,
      @NonNull UCTextView submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.message = message;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes2.dialog_edit_profile_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failing id; the code after this block
    // turns that id into the message.
    missingId: {
      id = ViewIds.profile_edit_cancel_button;
      UCTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.profile_edit_message;
      UCTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.profile_edit_submit_button;
      UCTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a CardView; any other type throws
      // ClassCastException here.
      return new ProfileEditConfirmationBinding((CardView) rootView, cancelButton, message,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
