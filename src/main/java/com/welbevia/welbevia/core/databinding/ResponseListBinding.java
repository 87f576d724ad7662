/*
 * Holds the RecyclerView of a list layout and a bindable SectionsGridItem that the layout's
 * expressions can read; a concrete subclass supplies the recycler through the constructor.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.homescreen.postoffice.response.SectionsGridItem;

public abstract class ResponseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Assigning this field directly does not notify observers or request a rebind.
   */
  @Bindable
  public SectionsGridItem data;

  public ResponseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
