/*
 * Abstract data-binding holder that exposes one RecyclerView list and a bindable RequestInfoItem
 * section variable. The constructor forwards component, root and observed-field count to
 * ViewDataBinding; SingleRecyclerBinding2 is the subclass that stores the section data.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.homescreen.postoffice.response.RequestInfoItem;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  public RequestInfoItem mSectionData;

  public RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
