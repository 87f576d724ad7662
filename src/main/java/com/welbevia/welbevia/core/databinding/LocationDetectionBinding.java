/*
 * View binding for the location detection layout. It wraps the root ConstraintLayout and two
 * nested bindings, AddressFetchedBinding and FetchingLocationBinding, one for each required child
 * view. inflate builds the view tree and delegates to bind, which looks up each child by id and
 * throws if either is absent.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;

public final class LocationDetectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddressFetchedBinding fetchedBinding;

  @NonNull
  public final FetchingLocationBinding fetchingBinding;

  public LocationDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressFetchedBinding fetchedBinding,
      @NonNull FetchingLocationBinding fetchingBinding) {
    this.rootView = rootView;
    this.fetchedBinding = fetchedBinding;
    this.fetchingBinding = fetchingBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; the add happens below.
    // When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(LayoutRes2.fragment_location_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this labelled block with id still holding the id that
    // failed, so the message names the first absent view. fetched is checked before fetching.
    missingId: {
      id = ViewIds.fetched;
      View fetched = ViewBindings.findChildViewById(rootView, id);
      if (fetched == null) {
        break missingId;
      }
      AddressFetchedBinding fetchedBinding = AddressFetchedBinding.bind(fetched);

      id = ViewIds.fetching;
      View fetching = ViewBindings.findChildViewById(rootView, id);
      if (fetching == null) {
        break missingId;
      }
      FetchingLocationBinding fetchingBinding = FetchingLocationBinding.bind(fetching);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LocationDetectionBinding((ConstraintLayout) rootView, fetchedBinding,
          fetchingBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message carries the full resource
    // name of the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
