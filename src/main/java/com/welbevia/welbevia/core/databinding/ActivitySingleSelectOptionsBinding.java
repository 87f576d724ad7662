/*
 * Wraps the single-select options screen layout as a view binding. inflate builds the view tree
 * from LayoutRes2.activity_single_select_options and hands the root to bind. bind looks up eight
 * required child views by id and keeps them in final fields next to the FrameLayout root, so
 * callers reach each view through these fields and getRoot without repeated lookups. bind fails
 * fast with a NullPointerException that names the first missing id, so a binding returned by bind
 * holds no null view.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.NoInternetView;
import com.welbevia.welbevia.widgetstore.UcProgressBar;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class ActivitySingleSelectOptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UCTextView ctaView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final UCTextView headerView;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final NoInternetView noInternetView;

  @NonNull
  public final UcProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views as they are, with no lookup or check; bind is the path that checks each
   * view exists before calling here.
   */
  public ActivitySingleSelectOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull UCTextView ctaView, @NonNull View dividerView, @NonNull Group optionsGroup,
      @NonNull UCTextView headerView, @NonNull RecyclerView optionsList,
      @NonNull NoInternetView noInternetView, @NonNull UcProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ctaView = ctaView;
    this.dividerView = dividerView;
    this.optionsGroup = optionsGroup;
    this.headerView = headerView;
    this.optionsList = optionsList;
    this.noInternetView = noInternetView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySingleSelectOptionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it still names the missing view once control has
    // left the labeled block.
    int id;
    // Any null lookup breaks out of this block, and the return inside it runs only when all eight
    // views are found. Example: if the header lookup returns null, id holds the header id and the
    // three views found before it are dropped.
    missingId: {
      id = ViewIds.activity_single_select_options_bottom_cta;
      UCTextView ctaView = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctaView == null) {
        break missingId;
      }

      id = ViewIds.activity_single_select_options_bottom_cta_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.activity_single_select_options_group;
      Group optionsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = ViewIds.activity_single_select_options_header;
      UCTextView headerView = (UCTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.activity_single_select_options_list;
      RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = ViewIds.activity_single_select_options_no_internet_view;
      NoInternetView noInternetView = (NoInternetView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = ViewIds.activity_single_select_options_progress_bar;
      UcProgressBar progressBar = (UcProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.activity_single_select_options_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type throws ClassCastException here,
      // after all child lookups have succeeded.
      return new ActivitySingleSelectOptionsBinding((FrameLayout) rootView, ctaView, dividerView,
          optionsGroup, headerView, optionsList, noInternetView, progressBar, toolbar);
    }
    // getResourceName returns the full package:id/name form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySingleSelectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSelectOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned root is the inflated
    // view rather than parent; the add happens separately below.
    View root = inflater.inflate(LayoutRes2.activity_single_select_options, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
