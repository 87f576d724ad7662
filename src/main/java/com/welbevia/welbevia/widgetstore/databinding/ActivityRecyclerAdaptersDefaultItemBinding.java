/*
 * Wraps the root ConstraintLayout of the activity_recycler_adapters_default_item layout in a
 * ViewBinding. inflate builds the view tree and hands it to bind, which checks and casts the root.
 */
package com.welbevia.welbevia.widgetstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welbevia.welbevia.widgetstore.LayoutRes2;

public final class ActivityRecyclerAdaptersDefaultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityRecyclerAdaptersDefaultItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerAdaptersDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it, so
    // attaching is left to the next step.
    View root = inflater.inflate(LayoutRes2.activity_recycler_adapters_default_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerAdaptersDefaultItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityRecyclerAdaptersDefaultItemBinding((ConstraintLayout) rootView);
  }
}
