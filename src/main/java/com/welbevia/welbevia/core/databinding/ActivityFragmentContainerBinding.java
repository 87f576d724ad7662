/*
 * Binds the activity layout that holds the app bar, toolbar, fragment container, progress spinner
 * and continue button. Both inflate overloads inflate the layout and then hand the root to bind.
 * bind looks up each required child view by id, and wraps the included toolbar in its own
 * ToolbarHeaderBinding. If any view is missing, bind throws a NullPointerException that names the
 * resource instead of returning a partly filled binding. getRoot returns the LinearLayout that
 * bind cast from the given root.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCButton;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final UCButton continueButton;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ProgressBar progressBarCyclic;

  /**
   * The toolbar is held as a nested binding rather than as a plain view, so its own child views
   * are reached through this field.
   */
  @NonNull
  public final ToolbarHeaderBinding webviewActivityToolbar;

  public ActivityFragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull UCButton continueButton,
      @NonNull FrameLayout flFragmentContainer, @NonNull ProgressBar progressBarCyclic,
      @NonNull ToolbarHeaderBinding webviewActivityToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.continueButton = continueButton;
    this.flFragmentContainer = flFragmentContainer;
    this.progressBarCyclic = progressBarCyclic;
    this.webviewActivityToolbar = webviewActivityToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout's own root
    // rather than the parent, and bind searches the right tree. Attaching is done afterwards by
    // addView. Passing true with a null parent throws at parent.addView.
    View root = inflater.inflate(com.welbevia.welbevia.core.R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view that
    // was not found. Control then falls through to the throw below; a normal exit is only the
    // return inside the block.
    missingId: {
      id = com.welbevia.welbevia.core.ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.core.ViewIds.continue_button;
      UCButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.core.ViewIds.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.core.ViewIds.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = com.welbevia.welbevia.core.ViewIds.webview_activity_toolbar;
      View webviewActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewActivityToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its children are bound by ToolbarHeaderBinding.bind
      // against the found view rather than by lookups here.
      ToolbarHeaderBinding binding_webviewActivityToolbar = ToolbarHeaderBinding.bind(webviewActivityToolbar);

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFragmentContainerBinding((LinearLayout) rootView, appbar, continueButton,
          flFragmentContainer, progressBarCyclic, binding_webviewActivityToolbar);
    }
    // getResourceName returns the full package:type/name form, so the message pinpoints the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
