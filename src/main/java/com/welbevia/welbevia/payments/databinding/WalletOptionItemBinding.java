/*
 * Binds a wallet payment option row onto the inherited views plus an icon. setItem and
 * setPresenter store values in the inherited model and presenter fields, flag a dirty bit and
 * request a rebind. executeBindings copies the wallet's image URL, title and subtitle into the
 * icon and text views when the item bit or the initial bit is set. On the initial pass it also
 * attaches a PositionClickListener, built with this binding as handler, to the title.
 */
package com.welbevia.welbevia.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.payments.BR;
import com.welbevia.welbevia.payments.PaymentsViewIds;
import com.welbevia.welbevia.payments.generated.callback.PositionClickListener;
import com.welbevia.welbevia.payments.manage_payment_options.CardBindingAdapters;
import com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionClickListener;
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.WalletPaymentItemModel;
import com.welbevia.welbevia.payments.manage_payment_options.model.WalletOption;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class WalletOptionItemBinding extends PaymentOptionItemBinding implements
  PositionClickListener.PositionClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  public final CachedImageView iconImage;
  // listeners
  @Nullable
  public final View.OnClickListener clickListener;
  // bit 0: item, bit 1: presenter, bit 2: initial binding
  public long mDirtyFlags;

  static {
    // Views found by these ids fill slots 4 and 5, which the constructor passes on as option image
    // and divider.
    sViewsWithIds.put(PaymentsViewIds.payments_option_item_image, 4);
    sViewsWithIds.put(PaymentsViewIds.options_item_view_more_divider, 5);
  }

  public WalletOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts,
      sViewsWithIds));
  }

  public WalletOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes the root field, 1 the icon, and 2 and 3 the title and subtitle.
    super(bindingComponent, root, 0, (View) bindings[5], (ConstraintLayout) bindings[0],
      (View) bindings[4], (UCTextView) bindings[2], (UCTextView) bindings[3]);
    // All bits are set only temporarily; invalidateAll at the end replaces them with 0x04.
    this.mDirtyFlags = -1L;
    this.iconImage = (CachedImageView) bindings[1];
    this.iconImage.setTag(null);
    this.root.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new PositionClickListener(this, 1);
    // Requests the first pass, whose bit 2 binds the views and attaches the title listener.
    invalidateAll();
  }

  /**
   * Forwards a click on the title to the presenter together with the bound item.
   */
  @Override
  public final void onPositionClick(int position, View view) {
    // position is unused. The item may be null and is passed anyway, while a null presenter drops
    // the click.
    WalletPaymentItemModel model = this.model;
    ManagePaymentOptionClickListener presenter = this.presenter;
    if (presenter != null) {
      presenter.onItemClicked(view, model);
    }
  }

  /**
   * Bit 0 marks the item as changed so the next pass refreshes the icon and text.
   */
  public void setItem(@Nullable WalletPaymentItemModel Item) {
    this.model = Item;
    synchronized (this) {
      mDirtyFlags |= 0x01L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  /**
   * Nothing in executeBindings reacts to bit 1; the new presenter takes effect at the next click.
   */
  public void setPresenter(@Nullable ManagePaymentOptionClickListener presenter) {
    this.presenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 0x02L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing together under the lock keeps bits set by concurrent setters for a later
    // pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    WalletPaymentItemModel Item = model;

    String objectPrimitiveImage = null;
    String modelItemTitle = null;
    String titleModelItemSubtitle = null;
    WalletOption modelItem = null;

    // 0x05 tests the item and initial bits. For instance, 0x04 after invalidateAll refreshes the
    // views, while 0x02 alone skips them.
    if ((dirtyFlags & 0x05L) != 0) {
      // Without an item or a wallet the strings stay null and the views receive null.
      modelItem = Item == null ? null : Item.getWallet();

      if (modelItem != null) {
        objectPrimitiveImage = modelItem.getImageUrl();
        modelItemTitle = modelItem.getTitle();
        titleModelItemSubtitle = modelItem.getSubtitle();
      }
    }
    if ((dirtyFlags & 0x05L) != 0) {
      CardBindingAdapters.setImageUrl(this.iconImage, objectPrimitiveImage);
      TextViewBindingAdapter.setText(this.title, modelItemTitle);
      TextViewBindingAdapter.setText(this.subtitle, titleModelItemSubtitle);
    }
    // Only the initial pass attaches the listener, since the same instance is reused.
    if ((dirtyFlags & 0x04L) != 0) {
      title.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // executeBindings() resets mDirtyFlags to 0
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any other id, and a wrongly typed value fails the cast.
    if (BR.model == variableId) {
      setItem((WalletPaymentItemModel) variable);
    } else if (BR.presenter == variableId) {
      setPresenter((ManagePaymentOptionClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replacing the flags drops bits 0 and 1, yet 0x04 still satisfies the 0x05 check, so the
      // item is rebound.
      mDirtyFlags = 0x04L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }

}
