/*
 * Abstract data-binding base for a category list item. It has no view references, only four
 * bindable fields: item count, category model, click listener and position. A subclass assigns and
 * reads these fields, and the constructor forwards to ViewDataBinding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryListItem;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @Bindable
    public int mItemCount;

    @Bindable
    public CategoryListItem mItemModel;

    @Bindable
    public HomeScreenItemListener mClickHandler;

    @Bindable
    public int mItemPosition;

    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
