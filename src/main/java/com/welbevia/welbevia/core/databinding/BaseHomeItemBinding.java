/*
 * Abstract data-binding base for home screen list rows. It holds four @Bindable variables (the
 * item, its index, its position and a click listener) and passes construction straight to
 * ViewDataBinding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem;

public abstract class BaseHomeItemBinding
  extends ViewDataBinding
{
  @Bindable
  public HomeScreenListItem item;
  @Bindable
  public int itemIndex;
  @Bindable
  public int itemPosition;
  @Bindable
  public HomeScreenItemListener listener;
  
  public BaseHomeItemBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
}
