/*
 * Binding for a scratch card layout with no binding expressions. The constructor maps eleven view
 * slots into ScratchCardBinding2's fields and keeps the root ConstraintLayout as rootLayout2.
 * executeBindings only clears the dirty mask, and setVariable accepts every id without storing
 * anything. The views are therefore filled by code that uses the fields directly.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.scratch_card.ScratchView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public
class ScratchCardBinding3
  extends ScratchCardBinding2
{
  @Nullable public static final ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Ten view IDs mapped to slots 1 to 10; slot 0 is the root, giving the eleven slots passed to
   * mapBindings.
   */
  @Nullable public static final SparseIntArray viewIds;
  public long dirtyFlags = -1L;
  @NonNull public final ConstraintLayout rootLayout2;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    localSparseIntArray.put(ViewIds.icon, 1);
    viewIds.put(ViewIds.tv_heading, 2);
    viewIds.put(ViewIds.v_separator, 3);
    viewIds.put(ViewIds.tv_title, 4);
    viewIds.put(ViewIds.tv_subtitle, 5);
    viewIds.put(ViewIds.scratch_card_container, 6);
    viewIds.put(ViewIds.tv_reward_title, 7);
    viewIds.put(ViewIds.tv_reward_subtitle, 8);
    viewIds.put(ViewIds.scratch_card_view, 9);
    viewIds.put(ViewIds.llClose, 10);
  }
  
  public ScratchCardBinding3(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 11, includes, viewIds));
  }
  
  public ScratchCardBinding3(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Superclass order, by slot: icon 1, close container 10, card container 6, scratch view 9,
    // heading 2, reward subtitle 8, reward title 7, subtitle 5, title 4, separator 3.
    super(paramDataBindingComponent, paramView, 0, (CachedImageView)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[10], (ConstraintLayout)paramArrayOfObject[6], (ScratchView)paramArrayOfObject[9], (UCTextView)paramArrayOfObject[2], (UCTextView)paramArrayOfObject[8], (UCTextView)paramArrayOfObject[7], (UCTextView)paramArrayOfObject[5], (UCTextView)paramArrayOfObject[4], (View)paramArrayOfObject[3]);
    this.rootLayout2 = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout2.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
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
      // Bit 0x1 is the only flag this binding uses; it keeps hasPendingBindings true until the
      // next executeBindings.
      this.dirtyFlags = 1L;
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
    // Returns true for any id without reading paramObject, so callers always see the variable as
    // accepted.
    return true;
  }
}
