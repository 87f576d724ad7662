/*
 * Binds the ratings and reviews block. It builds a description from the rating and review counts,
 * feeds the average and the per-label split into the rating spectrum builder, and switches between
 * two layouts depending on whether hygiene rating data is present. It sets the confidence image
 * and reports a viewed event on each bind. Every callback goes through a WeakReference, so a
 * collected listener turns each call into a no-op.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import android.view.View
import com.welbevia.welbevia.createAvatarDrawable
import com.welbevia.welbevia.getRatingColor
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.databinding.PackageRatingsBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedRatingsModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import java.lang.ref.WeakReference

class PackageItemDetailsRatingsViewHolder(
    private val binding: PackageRatingsBinding,
    private val listener: WeakReference<PackageItemRatingsListener>
) : BaseDetailsViewHolder<PackageItemDetailsFlattenedRatingsModel>(binding.root) {

    override fun bind(model: PackageItemDetailsFlattenedRatingsModel) {
        with(model) {
            with(reviews) {
                // Counts of a thousand or more are shown in thousands, e.g. "12k"
                val ratingTag = if ((ratingData?.numRatings ?: 0) >= 1000) {
                    "${ratingData?.numRatings!! / 1000}k"
                } else {
                    // The thousands branch uses !!, which cannot fail there, because a null count
                    // falls back to 0 and so never reaches 1000. Integer division truncates, so
                    // 1999 becomes "1k".
                    ratingData?.numRatings.toString()
                }

                binding.ratingSpectrumView.apply {
                    // The description reads as the rating tag, the localized rating word, a bullet
                    // separator, the review count and the localized review word.
                    builder
                        .setDescription(
                            "$ratingTag ${UcSharedApplication.appContext.getString(StringResources.rating)} \u2022 ${ratingData?.numReviews}" +
                                    " ${
                                        UcSharedApplication.appContext.getString(StringResources.review)
                                    }"
                        )
                        .setRating(ratingData?.avgValue)
                        .apply {
                            // Labels and counts are mapped from the same list in the same order,
                            // so the two arrays stay parallel and have equal length. A null split
                            // sets neither array.
                            ratingSplit?.let {
                                setLabels(it.map { data -> data.text }.toTypedArray())
                                setCounts(it.map { data -> data.count }.toIntArray())
                            }
                        }
                        .apply {
                            // When hygiene data exists, the separate rating container is shown
                            // side by side with the average and hygiene ratings. Each rating's
                            // icon, number and tag background are coloured with getRatingColor for
                            // that value. Without hygiene data, that container is hidden and
                            // setVisibility2 receives VISIBLE instead of GONE. Both branches call
                            // setShowPercent(true).
                            hygieneRatingData?.let { data ->
                                setVisibility2(View.GONE)
                                setShowPercent(true)
                                binding.ratingContainer.visibility = View.VISIBLE
                                binding.averageRatingIcon.setTextColor(
                                    getRatingColor(
                                        ratingData?.avgValue
                                    )
                                )

                                binding.averageRatingTextView.text = ratingData?.avgValue.toString()
                                binding.averageRatingTextView.setTextColor(
                                    getRatingColor(
                                        ratingData?.avgValue
                                    )
                                )
                                binding.averageRatingTagContainer.setBackgroundColor(
                                    getRatingColor(
                                        ratingData?.avgValue
                                    )
                                )

                                binding.averageRatingTagTextView.text = ratingData?.tagText

                                binding.hygieneRatingIcon.setTextColor(
                                    getRatingColor(
                                        data.rating
                                    )
                                )

                                binding.hygieneRatingTextView.text = data.rating.toString()
                                binding.hygieneRatingTextView.setTextColor(
                                    getRatingColor(
                                        data.rating
                                    )
                                )
                                binding.hygieneRatingTagContainer.setBackgroundColor(
                                    getRatingColor(
                                        data.rating
                                    )
                                )

                                binding.hygieneRatingTagTextView.text = data.tagText

                                // A tap first hands the hygiene info to the listener and then
                                // records the click event. Each get() is checked separately, so
                                // either call is skipped if the listener has been collected.
                                binding.hygieneRatingContainer.setOnClickListener {
                                    listener.get()?.hygieneRatingContainerClicked(data.info)
                                    listener.get()?.shootPackageDetailsHygieneRatingClickedEvent()
                                }
                            } ?: run {
                                setVisibility2(View.VISIBLE)
                                setShowPercent(true)
                                binding.ratingContainer.visibility = View.GONE
                            }
                        }
                        .setBasePolicy(1)
                        .setClickListener { listener.get()?.onRatingSpectrumClick(it) }
                        .apply()
                }
            }
            // The confidence image is set outside the reviews scope, from the ratings model
            // itself.
            CodeUtil.setImage(binding.image, confidenceImage)

            // The viewed event fires on every bind, including when a recycled holder is bound
            // again.
            listener.get()?.shootPackageDetailsRatingReviewsViewedEvent()
        }
    }
}
