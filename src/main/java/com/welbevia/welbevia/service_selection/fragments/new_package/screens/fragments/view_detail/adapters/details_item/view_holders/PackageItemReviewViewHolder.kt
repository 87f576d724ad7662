/*
 * Binds one customer review row: a profile picture with a name-based avatar placeholder, then the
 * name, city, date, rating and optional comment. It then sets margins and the divider from the
 * row's position in the group and sends a rating-reviews viewed event. Each private helper writes
 * one part of reviewItemLayout from ReviewData and takes the binding as a parameter.
 */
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
            topMargin = if (model.isFirst) CodeUtil.dpToPx(4) else CodeUtil.dpToPx(0)
            bottomMargin = if (model.isLast) CodeUtil.dpToPx(4) else CodeUtil.dpToPx(0)
            binding.root.layoutParams = this
        }

        binding.divider.visibility = if (model.isLast) GONE else VISIBLE

        // Sent on every bind, including when a row scrolls back into view, and skipped if the
        // listener has been collected.
        listener.get()?.shootPackageDetailsRatingReviewsViewedEvent()

    }

    private  fun bindReviewText(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        // A blank or null city hides the location with INVISIBLE, which keeps its space, and
        // removes the comma with GONE. The text is also cleared so a reused row shows no earlier
        // city.
        if (review.city_name.isNullOrBlank().not()) {
            binding.reviewItemLayout.comma.visibility = VISIBLE
            binding.reviewItemLayout.location.visibility = VISIBLE

            // After trimming, a name longer than 20 characters keeps its first 20 and gains "...":
            // a 25-character city shows as 23 characters.
            val cityName = review.city_name.orEmpty().trim().let {
                val cityNameLimitCount = 20
                if (it.length > cityNameLimitCount) {
                    it.substring(0, cityNameLimitCount) + "..."
                } else {
                    it
                }
            }

            binding.reviewItemLayout.location.text = cityName
        } else {
            binding.reviewItemLayout.location.text = ""
            binding.reviewItemLayout.location.visibility = INVISIBLE
            binding.reviewItemLayout.comma.visibility = GONE
        }
    }

    private fun bindDisplayDate(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        binding.reviewItemLayout.date.text = review.display_date
    }

    private fun bindProfilePic(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        PhotoUtils.loadWithOptions(
            imageView = binding.reviewItemLayout.profilePic,
            url = review.cust_profile_pic,
            placeholder = createAvatarDrawable(binding.root.context, review.cust_name, 40, 40)
        )
    }


    private  fun bindCustomerName(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        // The name is trimmed and capitalized; an empty or null name leaves the text view as it
        // was.
        review.cust_name.orEmpty().trim().let {
            if (it.isNotEmpty()) {
                binding.reviewItemLayout.name.text = it.capitalize()
            }
        }
    }

    private  fun bindRating(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        // A null rating is colored as if it were 5.0; the shown text is taken from rating
        // directly.
        val rating: Double = review.rating?.toDouble() ?: 5.0

        binding.reviewItemLayout.ratingStar.setTextColor(getRatingColor(rating))
        binding.reviewItemLayout.rating.text = review.rating.toString()
        binding.reviewItemLayout.rating.setTextColor(getRatingColor(rating))

    }

    private  fun bindReviewDescription(binding: PackageItemDetailsReviewBinding, review: ReviewData) {
        val custReviewText = review.cust_review_text?.trim()

        // TextUtils.isEmpty is true for null or empty, so a missing or all-whitespace comment
        // hides the dot, the gap and the comment together.
        if (!TextUtils.isEmpty(custReviewText)) {
            binding.reviewItemLayout.dot.visibility = VISIBLE
            binding.reviewItemLayout.gap.visibility = VISIBLE
            binding.reviewItemLayout.comment.visibility = VISIBLE
            // The trimmed text is inserted into the spacing_at_start string resource rather than
            // set directly.
            binding.reviewItemLayout.comment.text =
                binding.root.context.getString(R.string.spacing_at_start, custReviewText)
        } else {
            binding.reviewItemLayout.dot.visibility = GONE
            binding.reviewItemLayout.gap.visibility = GONE
            binding.reviewItemLayout.comment.visibility = GONE
        }
    }

}
