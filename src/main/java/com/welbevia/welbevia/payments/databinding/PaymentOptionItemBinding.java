/*
 * Abstract data binding with two bindable variables, a click presenter and a wallet item model,
 * plus five view references. Subclasses map the layout and pass those views to the constructor.
 * Their setters write model and presenter, and their bind passes read them.
 */
package com.welbevia.welbevia.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionClickListener;
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.WalletPaymentItemModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

/**
 * Base binding for wallet option list items.
 */
public abstract class PaymentOptionItemBinding extends ViewDataBinding {

  // variables
  @Bindable
  public ManagePaymentOptionClickListener presenter;
  @Bindable
  public WalletPaymentItemModel model;
  // views
  @NonNull
  public final View viewMoreDivider;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final View optionImage;
  @NonNull
  public final UCTextView title;
  @NonNull
  public final UCTextView subtitle;


  /**
   * The first root goes to ViewDataBinding as the binding's root view, while root2 is what the
   * public root field holds, so the two are kept separately.
   */
  public PaymentOptionItemBinding(Object bindingComponent, View root, int localFieldCount,
    View viewMoreDivider, ConstraintLayout root2, View optionImage, UCTextView title,
    UCTextView subtitle) {
    super(bindingComponent, root, localFieldCount);
    this.viewMoreDivider = viewMoreDivider;
    this.root = root2;
    this.optionImage = optionImage;
    this.title = title;
    this.subtitle = subtitle;
  }

}
