/*
 * Declares the banner item binding: three layout views in final fields set once by the
 * constructor, and four public bindable variables (callback, item, position, stripIndex) that a
 * concrete binding fills in before its views are bound.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.GridItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomeBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final CachedImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UCTextView titleView;

  @Bindable
  public HomeScreenItemListener callback;

  @Bindable
  public GridItem item;

  @Bindable
  public int position;

  @Bindable
  public int stripIndex;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the three views are stored as given
   * with no null check.
   */
  public HomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CachedImageView imageView, UCTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
