/*
 * View binding for a search toolbar whose root view is itself the Toolbar. bind finds the search
 * field and the clear icon inside it, and throws a NullPointerException naming the first missing
 * id.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final UCEditText searchBar;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final IconTextView searchClear;

  public SearchToolbarBinding(@NonNull Toolbar rootView, @NonNull UCEditText searchBar,
      @NonNull Toolbar toolbar, @NonNull IconTextView searchClear) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.searchClear = searchClear;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.search_bar;
      UCEditText searchBar = (UCEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a Toolbar throws
      // ClassCastException here, after the search bar has been found.
      Toolbar toolbar = (Toolbar) rootView;

      id = ViewIds.toolbar_search_clear;
      IconTextView searchClear = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as toolbar.
      return new SearchToolbarBinding(toolbar, searchBar, toolbar, searchClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
