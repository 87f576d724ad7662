/*
 * Declares the binding for an old subscription image item. It holds a title, image and subtitle
 * view fixed at construction, plus one bindable OldSubscriptionImageItem for a concrete binding to
 * display.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionImageItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class OldSubscriptionImageBinding extends ViewDataBinding {
  @Bindable
  public OldSubscriptionImageItem item;

  @NonNull
  public final CachedImageView imageView;

  @NonNull
  public final UCTextView subtitleView;

  @NonNull
  public final UCTextView titleView;

  /**
   * Views are stored exactly as passed, in the parameter order title, image, subtitle, with no
   * null check.
   */
  public OldSubscriptionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UCTextView titleView, CachedImageView imageView, UCTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }
}
