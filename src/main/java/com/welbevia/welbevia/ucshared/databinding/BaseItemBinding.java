/*
 * Declares the abstract data-binding base for an item layout, exposing its model, click handler
 * and two int values as public bindable fields that a concrete subclass fills.
 */
package com.welbevia.welbevia.ucshared.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler;
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingBaseModel;

public abstract class BaseItemBinding extends ViewDataBinding {
  @Bindable
  public DataBindingBaseModel mModel;

  @Bindable
  public BaseItemClickHandler mState;

  @Bindable
  public int mSortIndex;

  @Bindable
  public int mCount;

  /**
   * Forwards all three arguments to ViewDataBinding unchanged.
   */
  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
