/*
 * Builds a view binding for the category landing page layout. It finds six required child views by
 * ID under a FrameLayout root and holds them in final fields. inflate builds the view tree from
 * the layout resource and passes it to bind. bind either returns a binding with every view present
 * or throws, naming the first ID it could not find. Once built the instance does not change, and
 * getRoot returns the root that was bound.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.widgetstore.UcProgressBar;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class ActivityCategoryLandingPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final UcFrameLayout uncategorizedFrameLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final UCTextView actionButtonText;

  @NonNull
  public final UcProgressBar progressBar;

  public ActivityCategoryLandingPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout,
      @NonNull UcFrameLayout uncategorizedFrameLayout, @NonNull FrameLayout containerLayout,
      @NonNull UCTextView actionButtonText, @NonNull UcProgressBar progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.uncategorizedFrameLayout = uncategorizedFrameLayout;
    this.containerLayout = containerLayout;
    this.actionButtonText = actionButtonText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent; the add happens on the next lines.
    View root = inflater.inflate(R.layout.activity_category_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryLandingPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. On the first null, the break leaves id holding the
    // view that was missing, and the message below uses it.
    missingId: {
      id = R.id.category_landing_page_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.luminosity_action_button;
      UcFrameLayout uncategorizedFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (uncategorizedFrameLayout == null) {
        break missingId;
      }

      id = R.id.luminosity_action_button_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.luminosity_action_button_text;
      UCTextView actionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      UcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityCategoryLandingPageBinding((FrameLayout) rootView, recyclerView,
          frameLayout, uncategorizedFrameLayout, containerLayout, actionButtonText, progressBar);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the exception
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
