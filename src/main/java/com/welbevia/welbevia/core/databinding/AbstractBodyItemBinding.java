/*
 * Holds the views and bindable variables for a body item row, as a base for a data binding. The
 * constructor hands the binding component, root and observable-field count to ViewDataBinding,
 * then keeps seven child views. The four variables are the item, its click listener, its position
 * and the list count. Nothing here reads or writes those variables.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class AbstractBodyItemBinding extends ViewDataBinding {
  @NonNull
  public final UCTextView titleView;

  @NonNull
  public final UCTextView subtitleView;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CachedImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The object variables start null and the two int variables start at 0 until something assigns
   * them.
   */
  @Bindable
  public BodyDataItem mBodyItem;

  @Bindable
  public SpotLightItemClickListener mBodyViewModel;

  @Bindable
  public int mItemPosition;

  @Bindable
  public int mItemCount;

  public AbstractBodyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UCTextView titleView, UCTextView subtitleView, View divider, CardView card,
      LinearLayout layout, CachedImageView imageView, FrameLayout frameLayout) {
    // The superclass must be built first, because it records the root and how many observable
    // fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.card = card;
    this.layout = layout;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
  }
}
