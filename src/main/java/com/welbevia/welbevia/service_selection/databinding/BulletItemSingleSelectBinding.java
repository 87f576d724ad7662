/*
 * Connects the bullet-item layout to typed fields. inflate builds the view tree and always ends in
 * bind, which looks up the icon and text children by id and wraps them with the RelativeLayout
 * root. bind throws unless both children are found.
 */
package com.welbevia.welbevia.service_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbevia.welbevia.service_selection.IdResources;
import com.welbevia.welbevia.service_selection.LayoutResources;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public final class BulletItemSingleSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconTextView bulletIcon;

  @NonNull
  public final UCTextView bulletText;

  public BulletItemSingleSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView bulletIcon, @NonNull UCTextView bulletText) {
    this.rootView = rootView;
    this.bulletIcon = bulletIcon;
    this.bulletText = bulletText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is wanted. The parent here only supplies layout params,
    // and the addView below does the attaching, so the view returned is the inflated root rather
    // than the parent.
    View root = inflater.inflate(LayoutResources.bullet_item_single_select_package_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletItemSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // missing. The code after the block therefore reports the first missing view in lookup order.
    missingId: {
      id = IdResources.itv_bullet_icon;
      IconTextView bulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulletIcon == null) {
        break missingId;
      }

      id = IdResources.tv_bullet_text;
      UCTextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new BulletItemSingleSelectBinding((RelativeLayout) rootView, bulletIcon, bulletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
