/*
 * Binds a single title text view to an OldSubscriptionTitleItem, setting its text and text colour.
 * setItem stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask under a lock, and updates the view when either bit is
 * set.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionTitleItem;
import com.welbevia.welbevia.ucshared.UcSharedBindingAdaptersKt;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public
class OldSubscriptionTitleBinding2
  extends OldSubscriptionTitleBinding
{
  @Nullable public static final ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * No untagged views need mapping: the layout's only slot, 0, is the title view, which is also
   * the root.
   */
  @Nullable public static final SparseIntArray viewIds = null;
  
  public long dirtyFlags;
  
  public OldSubscriptionTitleBinding2(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 1, includes, viewIds));
  }
  
  public OldSubscriptionTitleBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (UCTextView)paramArrayOfObject[0]);
    // -1 marks everything dirty until invalidateAll narrows it to 0x2 a few lines later.
    this.dirtyFlags = -1L;
    this.titleText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    OldSubscriptionTitleItem titleItem = this.mItem;
    String text = null;
    String textColor;
    // Mask 3 covers both bits. With a null item both values stay null and are still passed to the
    // adapters; for example, setItem(null) gives l = 0x1, and the view receives null text and a
    // null colour.
    if (((l & 3L) != 0L) && (titleItem != null))
    {
      textColor = titleItem.getTextColor();
      text = titleItem.getText();
    }
    else
    {
      textColor = null;
    }
    if ((l & 3L) != 0L)
    {
      UcSharedBindingAdaptersKt.setTextColor(this.titleText, textColor);
      TextViewBindingAdapter.setText(this.titleText, text);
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
      // Assigns instead of ORing, so a pending item bit is replaced; the 0x2 bit alone still
      // rebinds the text and colour from the current item.
      this.dirtyFlags = 2L;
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
    // Only the item variable belongs to this layout; any other id returns false.
    if (BR.item == paramInt)
    {
      setItem((OldSubscriptionTitleItem)paramObject);
      return true;
    }
    return false;
  }
  
  public void setItem(@Nullable OldSubscriptionTitleItem paramOldSubscriptionTitleItem)
  {
    this.mItem = paramOldSubscriptionTitleItem;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
}
