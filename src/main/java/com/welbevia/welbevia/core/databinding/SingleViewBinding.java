/*
 * Abstract data-binding base that holds one extra non-null view, contentView, alongside the root
 * passed to ViewDataBinding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding
  extends ViewDataBinding
{
  @NonNull
  public final View contentView;
  
  public SingleViewBinding(Object paramObject, View paramView1, int paramInt, View paramView2)
  {
    super(paramObject, paramView1, paramInt);
    this.contentView = paramView2;
  }
}
