/*
 * Abstract data-binding base for a layout whose only exposed view is a RecyclerView, paired with a
 * bindable spotlight image list item as its view state.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.homescreen.postoffice.response.SpotlightImageListItem;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Null until assigned; nothing in this class reads it.
     */
    @Bindable
    public SpotlightImageListItem mViewState;
    
    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
