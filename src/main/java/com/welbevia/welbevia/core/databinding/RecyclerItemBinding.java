/*
 * Binding for a layout whose root is a RecyclerView. setItem only stores a
 * RichServiceCollectionItem in the inherited field, and executeBindings sets nothing on the view.
 * As a result, this class configures neither the list's content nor its adapter.
 */
package com.welbevia.welbevia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.BR;
import com.welbevia.welbevia.core.homescreen.postoffice.response.RichServiceCollectionItem;

public
class RecyclerItemBinding
  extends RecyclerListBinding2
{
  @Nullable public static final ViewDataBinding.IncludedLayouts includes = null;
  
  @Nullable public static final SparseIntArray viewIds = null;
  
  public long dirtyFlags;
  
  public RecyclerItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 1, includes, viewIds));
  }
  
  public RecyclerItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 0 is both the root view and the RecyclerView, so recyclerView and the root passed as
    // paramView are the same view.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[0]);
    this.dirtyFlags = -1L;
    this.recyclerView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound here; resetting the mask only lets hasPendingBindings turn false.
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
    // Any id other than item returns false.
    if (BR.item == paramInt)
    {
      setItem((RichServiceCollectionItem)paramObject);
      return true;
    }
    return false;
  }
  
  public void setItem(@Nullable RichServiceCollectionItem paramRichServiceCollectionItem)
  {
    // Only stores the item; no dirty bit or rebind request follows, so this call never leads to
    // executeBindings.
    this.mItem = paramRichServiceCollectionItem;
  }
}
