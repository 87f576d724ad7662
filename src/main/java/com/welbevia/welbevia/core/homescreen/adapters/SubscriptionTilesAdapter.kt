/*
 * Shows SubscriptionTilesData tiles with one layout for every position. The view holder writes
 * straight into the typed binding instead of going through binding variables. Data flows from
 * getItem through onBindViewHolder into SubscriptionTilesViewHolder.bind, which passes the title
 * and subtitle to setTextWithImages and paints the tile background. Attaching a tile reports no
 * viewed event.
 */
package com.welbevia.welbevia.core.homescreen.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import com.welbevia.welbevia.core.databinding.SubscriptionTilesBinding
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionTilesData
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingListAdapter
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder

/**
 * Adapter for subscription tiles. There is one layout, and onCreateViewHolder inflates it through
 * SubscriptionTilesBinding.
 */
class SubscriptionTilesAdapter(val baseItemClickHandler: BaseItemClickHandler, val parentPosition: Int) :
    DataBindingListAdapter<SubscriptionTilesData>(
        SubscriptionTilesTemplateDiffCallback()
    ) {
    override fun onViewAttachedToWindow(holder: DataBindingViewHolder<SubscriptionTilesData>) {

    }

    override fun getItemViewType(position: Int): Int {
        // This id is passed to DataBindingUtil.inflate as viewType. It must stay the layout that
        // produces SubscriptionTilesBinding, or the binding type will not match.
        return R.layout.subscription_tiles_template_item
    }

    /**
     * No binding variables are set here; all view content comes from the holder's bind.
     */
    override fun onBindViewHolder(holder: DataBindingViewHolder<SubscriptionTilesData>, position: Int) {
        val item: SubscriptionTilesData = getItem(position)
        holder.bind(item, baseItemClickHandler, parentPosition, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<SubscriptionTilesData> {
        // viewType is the layout id from getItemViewType, and attachToParent is false because
        // RecyclerView adds the row view itself.
        val binding: SubscriptionTilesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return SubscriptionTilesViewHolder(binding)
    }

    class SubscriptionTilesViewHolder(binding: SubscriptionTilesBinding) : DataBindingViewHolder<SubscriptionTilesData>(binding) {
        override fun bind(
            item: SubscriptionTilesData,
            baseItemClickHandler: BaseItemClickHandler,
            parentPosition: Int,
            childPosition: Int
        ) {
            super.bind(item, baseItemClickHandler, parentPosition, childPosition)
            val binding = binding as SubscriptionTilesBinding
            // A null title or subtitle hides its view; a non-null one is passed to
            // setTextWithImages on that view.
            item.title?.let { binding.titleText.setTextWithImages(it) } ?: run { binding.titleText.visibility = View.GONE }
            item.subtitle?.let { binding.subtitleText.setTextWithImages(it) } ?: run { binding.subtitleText.visibility = View.GONE }
            // backgroundColor is passed as both colour arguments together with "8"; when it is
            // null, no background is set here and the view keeps whatever it had.
            item.backgroundColor?.let { CodeUtil.setGradientDrawable(it, it, "8", itemView) }
        }
    }

    class SubscriptionTilesTemplateDiffCallback : DiffUtil.ItemCallback<SubscriptionTilesData>() {

        /**
         * The lint warning is suppressed because this comparison relies on SubscriptionTilesData's
         * equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: SubscriptionTilesData,
            newItem: SubscriptionTilesData
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: SubscriptionTilesData,
            newItem: SubscriptionTilesData
        ): Boolean {
            // Identity is full equality too, so any change to a tile is diffed as removing the old
            // tile and inserting the new one.
            return oldItem == newItem
        }
    }
}
