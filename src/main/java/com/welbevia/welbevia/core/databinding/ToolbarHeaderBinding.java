/*
 * View binding for a toolbar header layout: inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and hands it to bind, which looks up the header text and
 * builds the binding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class ToolbarHeaderBinding implements ViewBinding {

  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final UCTextView headerText;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarHeaderBinding(@NonNull Toolbar rootToolbar, @NonNull Toolbar toolbar,
      @NonNull UCTextView headerText) {
    this.rootToolbar = rootToolbar;
    this.headerText = headerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootToolbar;
  }

  @NonNull
  public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root, so bind
    // receives the toolbar rather than the parent.
    View root = inflater.inflate(LayoutRes2.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly to Toolbar and used for both rootToolbar and toolbar; a root of
      // another type throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = ViewIds.toolbar_header_text;
      UCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ToolbarHeaderBinding(toolbar, toolbar, headerText);
    }
    // Reached only through the break, with id still holding the id that was looked up; its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
