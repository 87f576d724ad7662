/*
 * Abstract data-binding base for a home item layout. It declares no view references, only four
 * bindable fields: position, count, a zero-result offer model and a click listener. A concrete
 * subclass assigns and reads these fields, and the constructor only forwards to ViewDataBinding.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.HomeScreenItemListener;
import com.welbevia.welbevia.core.homescreen.postoffice.response.SearchZeroResultItem;

public abstract class HomeItemBaseBinding extends ViewDataBinding {

    @Bindable
    public int mItemPosition;

    @Bindable
    public SearchZeroResultItem mOfferModel;

    @Bindable
    public int mItemCount;

    @Bindable
    public HomeScreenItemListener mClickHandler;

    public HomeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
