/*
 * Abstract data-binding base for a subscription card layout: the constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and keeps the image, card, title,
 * subtitle and frame views. The presenter, marketing-strip item, position and size are bindable
 * variables for a subclass to fill.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.RenewedMarketingStripItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class SubscriptionCardBinding extends ViewDataBinding {
  @NonNull
  public final CachedImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final UCTextView title;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UcFrameLayout frame;

  @Bindable
  public HomeScreenItemListener presenter;

  @Bindable
  public RenewedMarketingStripItem item;

  /**
   * Position and size are plain ints, so they read 0 until a subclass assigns them.
   */
  @Bindable
  public int position;

  @Bindable
  public int size;

  public SubscriptionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CachedImageView image, CardView card, UCTextView title, UCTextView subtitle,
      UcFrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
    this.frame = frame;
  }
}
