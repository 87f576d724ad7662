/*
 * Declares the data binding for a card payment option row. It holds final references to its
 * divider, root, separator and two text views. It also has a bindable card model that supplies the
 * texts and a bindable click listener that serves as the presenter.
 */
package com.welbevia.welbevia.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionClickListener;
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.CardPaymentItemModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public abstract class PaymentOptionsItemBinding extends ViewDataBinding {
  @Bindable
  public CardPaymentItemModel mModel;

  /**
   * The subclass reads this at click time, not at bind time, so replacing it takes effect on the
   * next click without rebinding the views.
   */
  @Bindable
  public ManagePaymentOptionClickListener mPresenter;

  @NonNull
  public final View viewMoreDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final UCTextView titleText;

  @NonNull
  public final UCTextView subtitleText;

  public PaymentOptionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewMoreDivider, ConstraintLayout rootLayout, View separator, UCTextView titleText,
      UCTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewMoreDivider = viewMoreDivider;
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
