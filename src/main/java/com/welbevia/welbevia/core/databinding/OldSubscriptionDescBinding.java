/*
 * Abstract data-binding base for an old-subscription description layout: the constructor passes
 * the binding component, root and observed-field count to ViewDataBinding and keeps the
 * description text view, and the bindable item is left for a subclass to set.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionDescItem;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class OldSubscriptionDescBinding extends ViewDataBinding {
  @NonNull
  public final UCTextView description;

  @Bindable
  public OldSubscriptionDescItem item;

  public OldSubscriptionDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UCTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }
}
