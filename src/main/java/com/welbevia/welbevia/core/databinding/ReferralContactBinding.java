/*
 * Holds typed references to a contacts screen: a progress bar, a nested search-toolbar binding and
 * the contacts RecyclerView. inflate builds the layout unattached, optionally adds it to the
 * parent, and passes the root to bind. bind looks the three children up by ID in that order and
 * throws a NullPointerException naming the first one missing. The toolbar's view is wrapped by
 * SearchToolbarBinding.bind before the holder is built.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.R;
import com.welbevia.welbevia.widgetstore.UcProgressBar;

public final class ReferralContactBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout root;

  @androidx.annotation.NonNull
  public final UcProgressBar progressBar;

  /**
   * A nested binding rather than a view, so the toolbar's own children are reached through this
   * object.
   */
  @androidx.annotation.NonNull
  public final SearchToolbarBinding referralToolbar;

  @androidx.annotation.NonNull
  public final RecyclerView contactsList;

  public ReferralContactBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull UcProgressBar progressBar,
      @androidx.annotation.NonNull SearchToolbarBinding referralToolbar,
      @androidx.annotation.NonNull RecyclerView contactsList) {
    this.root = root;
    this.progressBar = progressBar;
    this.referralToolbar = referralToolbar;
    this.contactsList = contactsList;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ReferralContactBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReferralContactBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added manually, so the method returns the screen root; a true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.referral_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReferralContactBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.progress_bar;
      UcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referral_toolbar;
      View referralToolbar = ViewBindings.findChildViewById(rootView, id);
      if (referralToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the contacts list is looked up, so an error thrown by
      // SearchToolbarBinding.bind propagates from here before the list is ever checked.
      SearchToolbarBinding binding_referralToolbar = SearchToolbarBinding.bind(referralToolbar);

      id = R.id.rv_contacts;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise this cast throws
      // ClassCastException.
      return new ReferralContactBinding((FrameLayout) rootView, progressBar,
          binding_referralToolbar, contactsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
