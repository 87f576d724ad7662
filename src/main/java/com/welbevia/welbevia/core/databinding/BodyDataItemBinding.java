/*
 * An abstract data binding for a card item. It holds four bindable variables (an item, a click
 * listener, and the item's position and count) plus eleven view references. A subclass supplies
 * the views from the inflated layout through the constructor. The constructor stores them in final
 * fields, so they never change after construction. The bindable variables are public and mutable,
 * and the framework reads them during a binding pass.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class BodyDataItemBinding extends ViewDataBinding {
  @Bindable
  public BodyDataItem mItem;

  @Bindable
  public SpotLightItemClickListener mViewModel;

  /**
   * The item's position, with the total count below it. Both are plain ints, so each reads 0 until
   * assigned.
   */
  @Bindable
  public int mItemIndex;

  @Bindable
  public int mItemCount;

  @NonNull
  public final View background;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CachedImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final IconTextView icon;

  @NonNull
  public final UCTextView title;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UCTextView caption;

  public BodyDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, CardView card, ConstraintLayout root, CachedImageView image,
      FrameLayout container, View separator, LinearLayout actionsContainer, IconTextView icon,
      UCTextView title, UCTextView subtitle, UCTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.card = card;
    this.root = root;
    this.image = image;
    this.container = container;
    this.separator = separator;
    this.actionsContainer = actionsContainer;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }
}
