/*
 * Shows one package's ratings and reviews in a vertical RecyclerView. In onViewCreated the
 * fragment reads a PackageItemReviewsFragmentModel from its arguments under KEY_REVIEWS_ITEM,
 * flattens it into ReviewListItem rows in buildAdapterList, and hands that list to
 * PackageItemReviewsAdapter. The view binding is created in onCreateView and read through a
 * non-null getter, so initComponents must run after onCreateView. A missing model or an empty
 * section just yields fewer rows.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.databinding.FragmentPackageItemReviewsBinding
import com.welbevia.welbevia.ucshared.base.UcBaseFragment
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl

class PackageItemReviewsFragment : UcBaseFragment() {

    /**
     * Stays null until onCreateView runs; the fragmentPackageItemReviewsLayout getter throws if it
     * is read while this is null.
     */
    private var _fragmentPackageItemReviewsLayout: FragmentPackageItemReviewsBinding? = null
    private var packageItemReviewsFragmentModel: PackageItemReviewsFragmentModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _fragmentPackageItemReviewsLayout =
            FragmentPackageItemReviewsBinding.inflate(inflater, container, false)
        return fragmentPackageItemReviewsLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle or a missing key leaves the model null, which buildAdapterList turns into
        // an empty list.
        packageItemReviewsFragmentModel = arguments?.getParcelable(KEY_REVIEWS_ITEM)
        initComponents()
    }

    private fun initComponents() {
        fragmentPackageItemReviewsLayout.reviews.layoutManager = LinearLayoutManager(context)
        fragmentPackageItemReviewsLayout.reviews.adapter =
            PackageItemReviewsAdapter(buildAdapterList())
    }

    /**
     * Rows come in this order: ratings title, spectrum (only if averageRatings is set) and a heavy
     * divider; then the reviews title, the reviews separated by light dividers, and a heavy
     * divider. A full ratings model plus 3 reviews gives 3 + 7 = 10 rows.
     */
    private fun buildAdapterList(): MutableList<ReviewListItem> {
        val outputList = mutableListOf<ReviewListItem>()
        // Filled from the first SPLITS_COUNT rating splits and passed to the spectrum item as
        // parallel label and count arrays.
        val spectrumLabels = Array<String>(SPLITS_COUNT) { "" }
        val spectrumCount = IntArray(SPLITS_COUNT) { 0 }
        packageItemReviewsFragmentModel?.ratingsModel?.let { ratingsModel ->
            if (!ratingsModel.ratingsSplit.isNullOrEmpty()) {

                //Rating title item
                outputList.add(
                    ReviewListItem.TitleItem(
                        getString(
                            StringResources.reviews_in_city,
                            LocationUtilImpl.cityName
                        )
                    )
                )

                //Rating Spectrum Item
                for (index in 0 until SPLITS_COUNT) {
                    // Indexes 0 to 4 are read directly, so ratingsSplit must hold at least
                    // SPLITS_COUNT entries; any extra entries are ignored.
                    val ratingSplitModel = ratingsModel.ratingsSplit!![index]
                    spectrumLabels[index] = ratingSplitModel.title
                    spectrumCount[index] = ratingSplitModel.count
                }
                ratingsModel.averageRatings?.let { averageRatings ->
                    val rating = averageRatings.toFloat()
                    val description = getDescription(ratingsModel.numRatings.toInt())
                    outputList.add(
                        ReviewListItem.RatingSpectrumItem(
                            rating, spectrumLabels, spectrumCount, description
                        )
                    )
                }

                //Heavy Divider item
                outputList.add(ReviewListItem.HeavyDividerItem)
            }
        }

        packageItemReviewsFragmentModel?.reviews?.let { reviewsList->
            if (reviewsList.isNullOrEmpty()) return@let

            //Title item
            outputList.add(
                ReviewListItem.TitleItem(
                    getString(
                        StringResources.reviews_from_happy_customers
                    )
                )
            )

            //Sort all reviews by order inside
            val reviewsListSorted = reviewsList.sortedBy { it.order.getOrder() }
            // sortedBy is stable, so reviews with the same order, including all reviews without
            // one, keep their input order.
            reviewsListSorted.forEachIndexed { index, reviewModel ->

                val item = ReviewListItem.ReviewItem(
                    name = reviewModel.fullName,
                    location = reviewModel.locality.orEmpty(),
                    rating = reviewModel.rating,
                    reviewText = reviewModel.reviewText.orEmpty(),
                    profilePhoto = reviewModel.profileImage.orEmpty()
                )

                outputList.add(item)

                // A light divider follows every review except the last, whose slot goes to the
                // closing heavy divider.
                if (index != reviewsListSorted.size - 1) {
                    //Light Divider item
                    outputList.add(ReviewListItem.LightDividerItem)
                }
            }

            //Heavy Divider item
            outputList.add(ReviewListItem.HeavyDividerItem)
        }

        return outputList
    }

    /**
     * "3" maps to 3, and a null or empty order maps to 10000. A non-numeric string makes toInt
     * throw NumberFormatException.
     */
    private fun String?.getOrder() =
        if (this != null && this.isNotEmpty()) toInt() else 10000 // reviews without an order go last

    /**
     * 1 gives one_rating, 12 gives num_ratings formatted with "12", and 0 or a negative count
     * gives an empty description.
     */
    private fun getDescription(numberOfRatings: Int): String {
        return if (numberOfRatings > 0) {
            if (numberOfRatings > 1) {
                getString(StringResources.num_ratings, numberOfRatings.toString())
            } else {
                getString(StringResources.one_rating)
            }
        } else {
            ""
        }
    }

    private val fragmentPackageItemReviewsLayout
        get() = _fragmentPackageItemReviewsLayout!!

    companion object {
        /**
         * Callers must use this key when they put the model into the fragment's arguments.
         */
        const val KEY_REVIEWS_ITEM = "data"
        /**
         * Fixes how many rating splits are copied and the size of the label and count arrays.
         */
        private const val SPLITS_COUNT = 5
    }
}
