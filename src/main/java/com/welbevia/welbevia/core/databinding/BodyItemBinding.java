/*
 * Abstract data-binding base for a body item layout: the constructor passes the binding component,
 * root and observed-field count to ViewDataBinding and keeps the image, container and title views
 * it is given. The presenter, body item and two indices are bindable variables that a subclass
 * fills in.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class BodyItemBinding extends ViewDataBinding {
  @NonNull
  public final CachedImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UCTextView title;

  /**
   * Bindable listener the layout can route item events to; it stays null until assigned.
   */
  @Bindable
  public HomeScreenItemListener presenter;

  @Bindable
  public BodyDataItem bodyItem;

  @Bindable
  public int itemIndex;

  @Bindable
  public int sectionIndex;

  public BodyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CachedImageView image, FrameLayout container, UCTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.title = title;
  }
}
