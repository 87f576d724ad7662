package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.welbevia.welbevia.createAvatarDrawable
import com.welbevia.welbevia.getRatingColor
import com.welbevia.welbevia.service_selection.R
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsReviewBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel.ReviewsModel.ReviewData
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedReviewModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.utilities.PhotoUtils
import java.lang.ref.WeakReference

/**
 * One review row. The first and last rows of a block get outer spacing, and the last row hides its
 * divider.
 */
class PackageItemReviewViewHolder constructor(
    private val binding: PackageItemDetailsReviewBinding,
    private val listener: WeakReference<BlockItemListener>
) :
    BaseDetailsViewHolder<PackageItemDetailsFlattenedReviewModel>(binding.root) {

    override fun bind(model: PackageItemDetailsFlattenedReviewModel) {
        bindProfilePic(binding, model.data)
        bindCustomerName(binding, model.data)
        bindReviewText(binding, model.data)
        bindDisplayDate(binding, model.data)
        bindRating(binding, model.data)
        bindReviewDescription(binding, model.data)

        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // 4dp pads the block's outer edges. Inner rows reset to 0 so recycled views don't keep
            // old margins.
            topMargin = if (model.isFirst) CodeUtil.dpToPx(4) else CodeUtil.dpToPx(0)
            bottomMargin = if (model.isLast) CodeUtil.dpToPx(4) else CodeUtil.dpToPx(0)
            // Assigning the params back makes the view lay out again with the new margins.
            binding.root.layoutParams = this
        }

        binding.divider.visibility = if (model.isLast) GONE else VISIBLE

        // Fired on every bind, so one review block can send this event many times.
        listener.get()?.shootPackageDetailsRatingReviewsViewedEvent()

    }

    private  fun bindReviewText(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        if (review.cityName.isNullOrBlank().not()) {
            binding.reviewItemLayout.readMore.visibility = VISIBLE
            binding.reviewItemLayout.reviewText.visibility = VISIBLE

            // Trimmed, then cut at 20 characters with "..." added. A 25-character value shows its
            // first 20 characters then "...". A value of exactly 20 characters is kept whole.
            val cityName = review.cityName.orEmpty().trim().let {
                val cityNameLimitCount = 20
                if (it.length > cityNameLimitCount) {
                    it.substring(0, cityNameLimitCount) + "..."
                } else {
                    it
                }
            }

            binding.reviewItemLayout.reviewText.text = cityName
        } else {
            // Text is cleared and hidden with INVISIBLE, so the view still takes up its space.
            // Read-more is removed with GONE.
            binding.reviewItemLayout.reviewText.text = ""
            binding.reviewItemLayout.reviewText.visibility = INVISIBLE
            binding.reviewItemLayout.readMore.visibility = GONE
        }
    }

    private fun bindDisplayDate(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        binding.reviewItemLayout.displayDate.text = review.displayDate
    }

    private fun bindProfilePic(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        // The placeholder is an avatar drawn from the customer name at 40 by 40.
        PhotoUtils.loadWithOptions(
            view = binding.reviewItemLayout.profilePic,
            url = review.custProfilePic,
            placeHolder = createAvatarDrawable(binding.root.context, review.custName, 40, 40)
        )
    }


    private  fun bindCustomerName(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        review.custName.orEmpty().trim().let {
            // A name that is blank after trimming leaves the view's text as it was. Otherwise the
            // first letter is upper-cased, so "xyz k" becomes "Xyz k".
            if (it.isNotEmpty()) {
                binding.reviewItemLayout.customerName.text = it.capitalize()
            }
        }
    }

    private  fun bindRating(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        // A null rating takes the colors for 5.0.
        val rating: Double = review.rating?.toDouble() ?: 5.0

        binding.reviewItemLayout.ratingBadge.setTextColor(getRatingColor(rating))
        binding.reviewItemLayout.ratingValue.text = review.rating.toString()
        binding.reviewItemLayout.ratingValue.setTextColor(getRatingColor(rating))

    }

    private  fun bindReviewDescription(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        val custReviewText = review.custReviewText?.trim()

        // Text that is only whitespace is empty after trimming, so label, divider and description
        // are hidden together.
        if (!TextUtils.isEmpty(custReviewText)) {
            binding.reviewItemLayout.reviewLabel.visibility = VISIBLE
            binding.reviewItemLayout.reviewDivider.visibility = VISIBLE
            binding.reviewItemLayout.reviewDescription.visibility = VISIBLE
            binding.reviewItemLayout.reviewDescription.text =
                binding.root.context.getString(R.string.spacing_at_start, custReviewText)
        } else {
            binding.reviewItemLayout.reviewLabel.visibility = GONE
            binding.reviewItemLayout.reviewDivider.visibility = GONE
            binding.reviewItemLayout.reviewDescription.visibility = GONE
        }
    }

}
