/*
 * A view binding for an FAQ section. bind looks up the arrow icon, the list and the title inside a
 * given root view, then wraps them with the root in an immutable holder. The root itself serves as
 * both root and container, so it must be a ConstraintLayout. Lookups run in a fixed order, and the
 * first missing view stops the search with a NullPointerException naming that view's resource.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class FaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IconTextView arrowIcon;

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final UCTextView title;

  public FaqBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull IconTextView arrowIcon, @NonNull RecyclerView faqList, @NonNull UCTextView title) {
    this.root = root;
    this.container = container;
    this.arrowIcon = arrowIcon;
    this.faqList = faqList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID it was
    // searching for. That way the code after the block reports exactly the first missing view.
    missingId: {
      // If the root is some other view type, this throws ClassCastException instead of the
      // missing-view error, before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.uc_faq_arrow_icon;
      IconTextView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ViewIds.uc_faq_recycler_view;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = ViewIds.uc_faq_title;
      UCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FaqBinding((ConstraintLayout) rootView, container, arrowIcon, faqList, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
