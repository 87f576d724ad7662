/*
 * Holds the RecyclerView of a list layout together with a bindable RebookingProfessionalItem for
 * the layout's expressions; a concrete subclass passes the recycler to the constructor.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.homescreen.postoffice.response.RebookingProfessionalItem;

public abstract class SectionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @Bindable
  public RebookingProfessionalItem data;

  public SectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
