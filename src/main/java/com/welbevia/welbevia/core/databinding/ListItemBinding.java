/*
 * Abstract data-binding base with no view fields, only a bindable SpaceItem variable that stays
 * null until assigned.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welbevia.welbevia.core.homescreen.postoffice.response.SpaceItem;

public abstract class ListItemBinding extends ViewDataBinding {
    @Bindable
    public SpaceItem mItem;
    
    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
