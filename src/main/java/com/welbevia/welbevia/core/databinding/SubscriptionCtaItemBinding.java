/*
 * An abstract data binding for a subscription call-to-action item. It holds a bindable item and
 * listener, plus final references to a container, a subtitle and a title. The constructor forwards
 * the framework arguments to ViewDataBinding and stores the three views as given. Both bindable
 * fields start null until assigned.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionCtaItem;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class SubscriptionCtaItemBinding extends ViewDataBinding {
  @Bindable
  public OldSubscriptionCtaItem mItem;

  @Bindable
  public HomeScreenItemListener mViewModel;

  @NonNull
  public final UcRelativeLayout container;

  @NonNull
  public final UCTextView subtitle;

  @NonNull
  public final UCTextView title;

  public SubscriptionCtaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UcRelativeLayout container, UCTextView subtitle, UCTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }
}
