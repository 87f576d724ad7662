/*
 * Declares the data binding for a payment header row: a final reference to its title text view and
 * a bindable header model that the subclass reads the title from.
 */
package com.welbevia.welbevia.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.payments.manage_payment_options.basemodels.HeaderItemModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class PaymentHeaderItemBinding extends ViewDataBinding {
  @Bindable
  public HeaderItemModel mModel;

  @NonNull
  public final UCTextView titleText;

  public PaymentHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UCTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
