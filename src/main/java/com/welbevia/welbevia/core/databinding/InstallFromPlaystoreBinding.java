/*
 * A view binding for a layout with a Play Store button and two text lines. Both inflate overloads
 * end in bind, which looks up the button and the two text views and wraps them with the root. bind
 * checks the views in a fixed order and throws a NullPointerException naming the first missing
 * one. The root must be a ConstraintLayout, or the final cast fails.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;

/** Implementation of {@link ViewBinding} for {@code activity_install_from_playstore.xml}. */
public final class InstallFromPlaystoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button playStoreButton;

  @NonNull
  public final TextView installationText1;

  @NonNull
  public final TextView installationText2;

  public InstallFromPlaystoreBinding(@NonNull ConstraintLayout root,
      @NonNull Button playStoreButton, @NonNull TextView installationText1,
      @NonNull TextView installationText2) {
    this.root = root;
    this.playStoreButton = playStoreButton;
    this.installationText1 = installationText1;
    this.installationText2 = installationText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InstallFromPlaystoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallFromPlaystoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it,
    // while the attach step happens below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes2.activity_install_from_playstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallFromPlaystoreBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to the failing lookup. The message therefore names the
    // first view not found, in the order button, first text, second text.
    missingId: {
      id = ViewIds.button_playstore;
      Button playStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (playStoreButton == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_installation1;
      TextView installationText1 = ViewBindings.findChildViewById(rootView, id);
      if (installationText1 == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_installation2;
      TextView installationText2 = ViewBindings.findChildViewById(rootView, id);
      if (installationText2 == null) {
        break missingId;
      }

      // The root cast runs only after all three views are found. A root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new InstallFromPlaystoreBinding((ConstraintLayout) rootView, playStoreButton,
          installationText1, installationText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
