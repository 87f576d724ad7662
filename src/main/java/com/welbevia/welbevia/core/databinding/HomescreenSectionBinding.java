/*
 * Abstract binding base for a home screen section layout. It holds final references to the title,
 * subtitle, divider, image, RecyclerView and container views, which subclasses pass up after
 * locating them.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomescreenSectionBinding extends ViewDataBinding {
  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final CachedImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UCTextView subtitleText;

  @NonNull
  public final LinearLayout container;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
   * references are set once and never change.
   */
  public HomescreenSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UCTextView titleText, View divider, CachedImageView imageView, RecyclerView recyclerView,
      UCTextView subtitleText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.container = container;
  }
}
