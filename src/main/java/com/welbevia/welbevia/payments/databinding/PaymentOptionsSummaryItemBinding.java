/*
 * Declares the data binding for a UPI payment summary row. It holds final references to its
 * divider, root, separator and two text views, plus a bindable UPI model and a bindable click
 * listener that serves as the presenter. The constructor only stores the views handed to it.
 */
package com.welbevia.welbevia.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionClickListener;
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.UpiPaymentItemModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class PaymentOptionsSummaryItemBinding extends ViewDataBinding {
  @Bindable
  public UpiPaymentItemModel mModel;

  @Bindable
  public ManagePaymentOptionClickListener mPresenter;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final UCTextView subtitleText;

  /**
   * Stores each view as given and does no lookup or null check of its own.
   */
  public PaymentOptionsSummaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ConstraintLayout rootLayout, View separator,
      UCTextView titleText, UCTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
