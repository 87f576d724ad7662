package com.braderia.tabLayout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderia.tabLayout.TabLayoutLayouts;
import com.braderia.tabLayout.ViewIds;

/**
 * Binds one default tab item's view tree to typed final fields: counter text, a dot view, an icon,
 * a label and the root. inflate builds the tree from default_tab_item and passes it to bind. bind
 * finds each child by id and returns a binding, or throws NullPointerException naming the first id
 * it could not find. There is no single-argument inflate, so callers always choose a parent and an
 * attach flag.
 */
public final class DefaultTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final View icDot;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TextView tabText;

  public DefaultTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counterText,
      @NonNull View icDot, @NonNull ImageView tabIcon, @NonNull ConstraintLayout tabContainer,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.icDot = icDot;
    this.tabIcon = tabIcon;
    this.tabContainer = tabContainer;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below, so the returned
    // binding's root is the item, never the parent. A true attach flag with a null parent throws.
    View root = inflater.inflate(TabLayoutLayouts.default_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is counter_text, ic_dot, tab_icon, tab_text. id is set before each search, so a
    // break reports the first view not found.
    missingId: {
      id = ViewIds.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ViewIds.ic_dot;
      View icDot = ViewBindings.findChildViewById(rootView, id);
      if (icDot == null) {
        break missingId;
      }

      id = ViewIds.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // tabContainer is not looked up by id; it is the root cast to ConstraintLayout, so
      // tabContainer and rootView refer to the same object, and a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout tabContainer = (ConstraintLayout) rootView;

      id = ViewIds.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new DefaultTabItemBinding((ConstraintLayout) rootView, counterText, icDot, tabIcon,
          tabContainer, tabText);
    }
    // Only a break reaches this line, with id holding the missing view's id, which is turned into
    // a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
