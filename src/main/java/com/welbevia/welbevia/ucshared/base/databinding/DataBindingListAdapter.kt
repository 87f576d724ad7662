/*
 * Base ListAdapter in which each view type is a layout resource id. onCreateViewHolder inflates
 * that layout with data binding and wraps it in a DataBindingViewHolder. Subclasses must supply
 * the binding, view type and attach logic. Item diffing uses the callback passed in.
 */
package com.welbevia.welbevia.ucshared.base.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class DataBindingListAdapter<T>(diffUtilCB: DiffUtil.ItemCallback<T>) : ListAdapter<T, DataBindingViewHolder<T>>(diffUtilCB) {

    /**
     * Override this to create a different holder for some view types. By default viewType is
     * inflated as a layout id.
     */
    open fun getViewHolderByItemViewType(parent: ViewGroup, viewType: Int): DataBindingViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
        return DataBindingViewHolder(binding)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<T> {
        return getViewHolderByItemViewType(parent, viewType)
    }

    abstract override fun onBindViewHolder(holder: DataBindingViewHolder<T>, position: Int)

    abstract override fun getItemViewType(position: Int): Int

    abstract override fun onViewAttachedToWindow(holder: DataBindingViewHolder<T>)

}
