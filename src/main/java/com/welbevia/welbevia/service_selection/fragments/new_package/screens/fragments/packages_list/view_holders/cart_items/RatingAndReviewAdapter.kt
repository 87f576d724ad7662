/*
 * Shows rating and review cards in a RecyclerView that seems to have no end and repeats the same
 * list over and over. getItemCount reports Int.MAX_VALUE, and onBindViewHolder wraps each position
 * back into the list, so the cards repeat forever as the user scrolls. Tapping any card calls the
 * one no-argument callback.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class RatingAndReviewAdapter(val context: Context,
                             val ratingsAndReviews: List<NewPackageItemModel.RatingAndReviewModel>,
                             val callback: () -> Unit) : RecyclerView.Adapter<RatingAndReviewAdapter.RatingViewHolder>() {

    class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: IconTextView = itemView.findViewById(ViewIds.icon)

        val rating: UCTextView = itemView.findViewById(ViewIds.rating)

        val text: UCTextView = itemView.findViewById(ViewIds.text)
    }

    /**
     * The clicked view and the review are ignored, so every card triggers the same action.
     */
    private fun onItemClicked(v: View) {
        callback()
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        // Wrapping the position with modulo repeats the list: with 3 reviews, position 7 shows
        // index 1. The list must be non-empty, because taking a modulo by a size of zero has no
        // result.
        val review = ratingsAndReviews[position % ratingsAndReviews.size]
        holder.icon.setIcon(review.icon)
        holder.rating.text = review.rating.toString()
        holder.text.text = review.text
        holder.itemView.setOnClickListener(::onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(ServiceSelectionLayouts.rating_and_review_item, parent, false)
        return RatingViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // This reports a near-endless count so the list never runs out, and the modulo in
        // onBindViewHolder maps each position back to a real review.
        return Int.MAX_VALUE
    }
}
