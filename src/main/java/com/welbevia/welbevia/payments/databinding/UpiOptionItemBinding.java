/*
 * Binds a UPI payment option row. setItem and setPresenter store their values, set a dirty bit and
 * request a rebind. executeBindings then copies the saved VPA's logo URL, display name and action
 * text into the icon, title and subtitle. The title also gets a PositionClickListener built with
 * this binding as its handler.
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
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.UpiPaymentItemModel;
import com.welbevia.welbevia.payments.manage_payment_options.model.UpiOption;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class UpiOptionItemBinding extends PaymentOptionsSummaryItemBinding implements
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
    // Views found by these ids fill slots 4 and 5 of the bindings array, which the constructor
    // passes on as option image and divider.
    sViewsWithIds.put(PaymentsViewIds.payments_option_item_image, 4);
    sViewsWithIds.put(PaymentsViewIds.options_item_view_more_divider, 5);
  }

  public UpiOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts,
      sViewsWithIds));
  }

  public UpiOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[5], (ConstraintLayout) bindings[0],
      (View) bindings[4], (UCTextView) bindings[2], (UCTextView) bindings[3]);
    // All bits are set until invalidateAll at the end of the constructor overwrites them with the
    // initial-binding bit.
    this.mDirtyFlags = -1L;
    this.iconImage = (CachedImageView) bindings[1];
    this.iconImage.setTag(null);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new PositionClickListener(this, 1);
    // Schedules the first pass, which with bit 2 set both fills the views and attaches the click
    // listener.
    invalidateAll();
  }

  /**
   * Forwards a click on the title to the presenter together with the bound item.
   */
  @Override
  public final void onPositionClick(int position, View view) {
    // The position argument is ignored. A null item is still passed, and without a presenter the
    // click does nothing.
    UpiPaymentItemModel model = this.mModel;
    ManagePaymentOptionClickListener presenter = this.mPresenter;
    if (presenter != null) {
      presenter.onItemClicked(view, model);
    }
  }

  public void setItem(@Nullable UpiPaymentItemModel Item) {
    this.mModel = Item;
    synchronized (this) {
      mDirtyFlags |= 0x01L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  /**
   * Bit 1 is set but executeBindings never tests it, because the presenter is read only when a
   * click arrives.
   */
  public void setPresenter(@Nullable ManagePaymentOptionClickListener presenter) {
    this.mPresenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 0x02L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter running during this pass sets bits for the
    // next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    UpiPaymentItemModel Item = mModel;

    String modelPrimitiveImage = null;
    String modelTitleText = null;
    String titleModelItemSubtitle = null;
    UpiOption modelItem = null;

    // Mask 0x05 means item changed or initial pass. For example, flags 0x03 after both setters
    // rebind the views, while 0x02 from setPresenter alone leaves them untouched.
    if ((dirtyFlags & 0x05L) != 0) {
      // A null item or null VPA leaves all three strings null, so the views are bound with null
      // values rather than skipped.
      modelItem = Item == null ? null : Item.getSavedVpa();

      if (modelItem != null) {
        modelPrimitiveImage = modelItem.getLogoUrl();
        modelTitleText = modelItem.getDisplayName();
        titleModelItemSubtitle = modelItem.getActionText();
      }
    }
    if ((dirtyFlags & 0x05L) != 0) {
      CardBindingAdapters.setImageUrl(this.iconImage, modelPrimitiveImage);
      TextViewBindingAdapter.setText(this.titleText, modelTitleText);
      TextViewBindingAdapter.setText(this.subtitleText, titleModelItemSubtitle);
    }
    // The listener instance never changes, so attaching it once on the initial pass is enough.
    if ((dirtyFlags & 0x04L) != 0) {
      titleText.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false, and a value of the wrong type makes the cast throw
    // ClassCastException.
    if (BR.model == variableId) {
      setItem((UpiPaymentItemModel) variable);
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
      // Overwrites rather than ORs, but 0x04 also passes the 0x05 mask, so a pending item change
      // is still bound.
      mDirtyFlags = 0x04L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed local fields there are no field changes to react to.
    return false;
  }

}
