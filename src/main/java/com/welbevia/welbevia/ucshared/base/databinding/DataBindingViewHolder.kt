/*
 * Wraps a data-binding layout and fills its variables for one row.
 */
package com.welbevia.welbevia.ucshared.base.databinding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.ucshared.BR

open class DataBindingViewHolder<out T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(item: @UnsafeVariance T, baseItemClickHandler: BaseItemClickHandler, parentPosition: Int, itemPosition: Int) {
        with(binding) {
            setVariable(BR.item, item)
            setVariable(BR.baseItemClickHandler, baseItemClickHandler)
            setVariable(BR.parentPosition, parentPosition)
            setVariable(BR.itemPosition, itemPosition)
            // Applies the bindings immediately instead of on the next frame, so the row shows its
            // new item before RecyclerView lays it out.
            executePendingBindings()
        }
    }
}
