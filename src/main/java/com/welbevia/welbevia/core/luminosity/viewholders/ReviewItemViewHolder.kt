/*
 * Binds a customer review onto a shared home-screen item layout whose views are reused for review
 * fields. The avatar goes into picture, the name into footer, the shortened description into
 * badge, the review text into subtitle, the rating into overlayTitle and arrow, and the city into
 * title. bind casts the item and then calls each bind helper in turn. Each helper reads only the
 * item's bodyDataItem and writes to its own views, so their order does not change the result.
 */
package com.welbevia.welbevia.core.luminosity.viewholders

import android.text.TextUtils
import android.view.View
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.databinding.HomescreenItemBinding
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.ReviewsItem
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.utilities.PhotoUtils
import com.welbevia.welbevia.createAvatarDrawable
import com.welbevia.welbevia.getRatingColor

class ReviewItemViewHolder(binding: HomescreenItemBinding) : DataBindingViewHolder<HomeScreenListItem>(binding) {

    override fun bind(
        item: HomeScreenListItem,
        baseItemClickHandler: BaseItemClickHandler,
        position: Int,
        otherPosition: Int
    ) {
        super.bind(item, baseItemClickHandler, position, otherPosition)
        // The cast throws ClassCastException for any other item type; the helpers rely on the
        // smart cast to read bodyDataItem.
        item as ReviewsItem
        val binding = binding as HomescreenItemBinding
        bindProfilePic(itemView, item, binding)
        bindReviewerName(itemView, item, binding)
        bindDescription(itemView, item, binding)
        bindName(itemView, item, binding)
        bindRating(itemView, item, binding)
        bindSubtitle(itemView, item, binding)
    }
    fun bindProfilePic(
        itemView: View,
        item: ReviewsItem,
        binding: HomescreenItemBinding
    ) {
        // An avatar drawable built from the customer name at 40 by 40 is passed as the placeholder
        // for the profile picture.
        PhotoUtils.loadWithOptions(binding.picture, item.bodyDataItem.custProfilePic, placeholder = createAvatarDrawable(itemView.context, item.bodyDataItem.custName, 40, 40))
    }

    fun bindDescription(
        itemView: View,
        item: ReviewsItem,
        binding: HomescreenItemBinding
    ) {
        // A null, empty or whitespace-only description keeps the badge's space but makes it
        // invisible, and removes the icon from layout.
        if (item.bodyDataItem.description?.trim().isNullOrEmpty()) {
            binding.badge.text = ""
            binding.badge.visibility = View.INVISIBLE
            binding.icon.visibility = View.GONE
        } else {
            binding.badge.visibility = View.VISIBLE
            binding.icon.visibility = View.VISIBLE
            var s = item.bodyDataItem.description!!.trim()
            // Trimmed text longer than 20 characters is cut to 20 and given "...", so a
            // 25-character description shows as 23 characters.
            if (s.length > 20) {
                s = s.substring(0, 20)
                s += "..."
            }
            binding.badge.text = s
        }
    }

    fun bindReviewerName(
        itemView: View,
        item: ReviewsItem,
        binding: HomescreenItemBinding
    ) {
        // The name is trimmed and its first letter upper-cased, so " reviewer " becomes
        // "Reviewer".
        if (!item.bodyDataItem.custName?.trim().isNullOrEmpty()) {
            binding.footer.text =
                item.bodyDataItem.custName!!.trim().capitalize()

        }
    }

    fun bindName(
        itemView: View,
        item: ReviewsItem,
        binding: HomescreenItemBinding
    ) {
        binding.subtitle.text = item.bodyDataItem.custReviewText
    }

    fun bindSubtitle(
        itemView: View,
        item: ReviewsItem,
        binding: HomescreenItemBinding
    ) {
        // A null or blank city hides the background, image and title together. Otherwise all three
        // are shown, and the title is the trimmed city formatted by the spacing_at_start string
        // resource.
        if (!TextUtils.isEmpty(item.bodyDataItem.cityName?.trim())) {
            binding.background.visibility = View.VISIBLE
            binding.image.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE
            binding.title.text =
                itemView.resources.getString(StringResources.spacing_at_start, item.bodyDataItem.cityName?.trim())
        } else {
            binding.background.visibility = View.GONE
            binding.image.visibility = View.GONE
            binding.title.visibility = View.GONE
        }
    }

    fun bindRating(
        itemView: View,
        item: ReviewsItem,
        binding: HomescreenItemBinding
    ) {
        // A missing rating counts as 5.0 and shows as "5.0"; a rating of 4 shows as "4.0" because
        // the value is a Double. The arrow and the text get the same colour from getRatingColor.
        val rating = item.bodyDataItem.rating?.toDouble() ?: 5.0
        binding.arrow.setTextColor(getRatingColor(rating))
        binding.overlayTitle.text = rating.toString()
        binding.overlayTitle.setTextColor(getRatingColor(rating))
    }
}
