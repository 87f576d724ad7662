/*
 * View binding for a search-bar header whose root RelativeLayout also serves as the searchBar
 * field. bind looks up the text view and then the search button, and throws with the first missing
 * id's name if either is absent.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class HeaderSearchBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final UCTextView headerSearchBarText;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final CachedImageView searchButton;

  public HeaderSearchBarBinding(@NonNull RelativeLayout root,
      @NonNull UCTextView headerSearchBarText, @NonNull RelativeLayout searchBar,
      @NonNull CachedImageView searchButton) {
    this.root = root;
    this.headerSearchBarText = headerSearchBarText;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderSearchBarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name below.
    int id;
    missingId: {
      id = ViewIds.header_search_bar_text;
      UCTextView headerSearchBarText = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchBarText == null) {
        break missingId;
      }

      // Not a lookup: the root itself is the search bar, so root and searchBar are the same
      // object, and a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout searchBar = (RelativeLayout) rootView;

      id = ViewIds.searchBtn;
      CachedImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new HeaderSearchBarBinding((RelativeLayout) rootView, headerSearchBarText, searchBar,
          searchButton);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view, for
    // example the search button when only the text view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
