/*
 * Abstract data-binding base for a card item. It holds the card, image and frame container views
 * and four bindable variables: the body item, its index, the total count and a click listener.
 * Binding logic is left to subclasses.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.SpotLightItemClickListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;

public abstract class CardItemBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CachedImageView imageView;

  @NonNull
  public final FrameLayout frameContainer;

  @Bindable
  public BodyDataItem bodyItem;

  @Bindable
  public int itemIndex;

  @Bindable
  public int itemTotal;

  @Bindable
  public SpotLightItemClickListener itemViewModel;

  /**
   * The subclass hands in views it has already found. The superclass constructor must run first,
   * and after that the three final view fields stay fixed for the life of the binding.
   */
  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CachedImageView imageView, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.frameContainer = frameContainer;
  }
}
