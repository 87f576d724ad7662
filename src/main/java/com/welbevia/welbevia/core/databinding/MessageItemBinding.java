/*
 * Binds a message row layout whose views are all located by ID rather than through binding
 * expressions. The constructor maps eleven slots into the ProviderCardBinding fields, and the
 * setters only store the subscription item, the position values and the listener in inherited
 * fields. executeBindings writes nothing to views and just clears the dirty mask, so showing the
 * item is left to code that reads those fields and views directly. Setting a variable neither
 * marks dirty bits nor requests a rebind.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionItem;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public
class MessageItemBinding
  extends ProviderCardBinding
{
  @Nullable public static final ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Maps ten view IDs to slots 1 to 10; slot 0 is the root ConstraintLayout, giving the eleven
   * slots passed to mapBindings.
   */
  @Nullable public static final SparseIntArray viewIds;
  public long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    localSparseIntArray.put(ViewIds.separator, 1);
    viewIds.put(ViewIds.image, 2);
    viewIds.put(ViewIds.ll_message_container, 3);
    viewIds.put(ViewIds.tv_message, 4);
    viewIds.put(ViewIds.cta, 5);
    viewIds.put(ViewIds.tv_description, 6);
    viewIds.put(ViewIds.right_icon, 7);
    viewIds.put(ViewIds.barrier, 8);
    viewIds.put(ViewIds.barrier2, 9);
    viewIds.put(ViewIds.barrier3, 10);
  }
  
  public MessageItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 11, includes, viewIds));
  }
  
  public MessageItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments follow the superclass's parameter order: barriers from slots 8, 9 and 10, then cta
    // 5, image 2, message container 3, right icon 7, separator 1, root 0, description 6, message
    // text 4.
    super(paramDataBindingComponent, paramView, 0, (Barrier)paramArrayOfObject[8], (Barrier)paramArrayOfObject[9], (Barrier)paramArrayOfObject[10], (UCTextView)paramArrayOfObject[5], (CachedImageView)paramArrayOfObject[2], (LinearLayout)paramArrayOfObject[3], (IconTextView)paramArrayOfObject[7], (View)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0], (UCTextView)paramArrayOfObject[6], (UCTextView)paramArrayOfObject[4]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    // After this call the mask is 0x10, so hasPendingBindings stays true until the first
    // executeBindings.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // No view is updated here; clearing the mask is what lets hasPendingBindings report false
      // afterwards.
      this.dirtyFlags = 0L;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
      return true;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // itemPosition goes to setIndex (stored in mItemCount) and itemIndex goes to setPosition
    // (stored in mItemPosition). Both are unboxed, so a null Integer throws NullPointerException.
    if (BR.item == paramInt) {
      setMessage((SubscriptionItem)paramObject);
    } else if (BR.itemPosition == paramInt) {
      setIndex((Integer)paramObject);
    } else if (BR.listener == paramInt) {
      setListener((HomeScreenItemListener)paramObject);
    } else {
      if (BR.itemIndex != paramInt) {
        return false;
      }
      setPosition((Integer)paramObject);
    }
    return true;
  }
  
  public void setMessage(@Nullable SubscriptionItem paramSubscriptionItem)
  {
    // Only stores the item; with no dirty bit and no requestRebind, this call does not refresh any
    // view.
    this.mItem = paramSubscriptionItem;
  }
  
  public void setListener(@Nullable HomeScreenItemListener paramHomeScreenItemListener)
  {
    this.mHandler = paramHomeScreenItemListener;
  }
  
  public void setIndex(int paramInt)
  {
    this.mItemCount = paramInt;
  }
  
  public void setPosition(int paramInt)
  {
    this.mItemPosition = paramInt;
  }
}
