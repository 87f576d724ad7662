/*
 * Declares the binding for a card that shows a SubscriptionStickyItem. It holds seven layout views
 * in final fields fixed at construction, plus public bindable variables for the click listener,
 * the item, its position and the strip index.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.StickyCarousalItemClickListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionStickyItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class HomeSectionItemBinding extends ViewDataBinding {
  /**
   * The bindable variables are mutable public fields; they stay null, or 0 for the two ints, until
   * assigned.
   */
  @Bindable
  public StickyCarousalItemClickListener callback;

  @Bindable
  public SubscriptionStickyItem item;

  @Bindable
  public int position;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final UCTextView footerView;

  @NonNull
  public final CachedImageView iconView;

  @NonNull
  public final CachedImageView imageView;

  @NonNull
  public final UCTextView subtitleView;

  @NonNull
  public final UCTextView titleView;

  @Bindable
  public int stripIndex;

  /**
   * The parameters come in a different order from the field declarations, so callers must pass
   * views in this parameter order. Each view is stored with no check.
   */
  public HomeSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CachedImageView imageView, UCTextView titleView, UCTextView subtitleView,
      LinearLayout containerLayout, CachedImageView iconView, UCTextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.footerView = footerView;
  }
}
