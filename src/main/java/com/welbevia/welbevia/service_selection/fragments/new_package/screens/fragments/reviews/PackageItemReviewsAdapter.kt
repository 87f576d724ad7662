/*
 * Turns a flat list of review rows into RecyclerView views, choosing a layout and a holder for
 * each kind of row. getItemViewType passes each item's viewType to onCreateViewHolder, which uses
 * it as a position in ReviewListItem.ViewType.values() and inflates the matching layout.
 * onBindViewHolder then hands the same item to that holder's bind. Each holder casts the item to
 * the subclass it expects, so a viewType that does not match the item's class fails with
 * ClassCastException. Divider rows are layout only, while title, spectrum and review holders copy
 * item fields into their views.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.createAvatarDrawable
import com.welbevia.welbevia.getRatingColor
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.rating_spectrum_view.RatingSpectrumView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.PhotoUtils

/**
 * The adapter only reads the item list it is given, so getItemCount and the meaning of each
 * position stay fixed for as long as the adapter exists.
 */
class PackageItemReviewsAdapter(
    private val items: List<ReviewListItem>
) : RecyclerView.Adapter<BindableViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is treated as an enum ordinal: any value outside 0 until values().size throws
        // ArrayIndexOutOfBoundsException, so every item must report the ordinal of its own
        // ViewType.
        val viewHolderType = ReviewListItem.ViewType.values()[viewType]

        return when (viewHolderType) {
            ReviewListItem.ViewType.LightDivider -> {
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // while leaving attachment to RecyclerView.
                val view = inflater.inflate(
                    ServiceSelectionLayouts.package_review_light_divider,
                    parent, false
                )
                LightDividerViewHolder(view)
            }

            ReviewListItem.ViewType.HeavyDivider -> {
                val view = inflater.inflate(
                    ServiceSelectionLayouts.package_review_heavy_divider,
                    parent, false
                )
                HeavyDividerViewHolder(view)
            }

            ReviewListItem.ViewType.TitleItem -> {
                val view = inflater.inflate(
                    ServiceSelectionLayouts.package_review_title_subtitle_item,
                    parent, false
                )
                TitleViewHolder(view)
            }

            ReviewListItem.ViewType.ReviewItem -> {
                val view = inflater.inflate(
                    ServiceSelectionLayouts.package_review_item_layout,
                    parent, false
                )
                ReviewViewHolder(view)
            }

            ReviewListItem.ViewType.RatingSpectrum -> {
                val view = inflater.inflate(
                    ServiceSelectionLayouts.package_review_spectrum_item,
                    parent, false
                )
                SpectrumViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) =
        holder.bind(items[position])

    inner class LightDividerViewHolder(view: View) : BindableViewHolder(view) {
        // Divider rows carry no data, so binding does nothing.
        override fun bind(data: Any) = Unit
    }

    inner class HeavyDividerViewHolder(view: View) : BindableViewHolder(view) {
        override fun bind(data: Any) = Unit
    }

    inner class TitleViewHolder(view: View) : BindableViewHolder(view) {
        override fun bind(data: Any) {
            val item = data as ReviewListItem.TitleItem
            itemView.findViewById<UCTextView>(ViewIds.tv_title).text = item.title
            // The subtitle text and its visibility are set only when subTitle is non-null;
            // otherwise the subtitle view is left untouched.
            item.subTitle?.let { subtitle ->
                itemView.findViewById<UCTextView>(ViewIds.tv_subtitle).text = subtitle
                itemView.findViewById<View>(ViewIds.tv_subtitle).toggleVisibility(true)
            }
        }
    }

    inner class SpectrumViewHolder(view: View) : BindableViewHolder(view) {
        override fun bind(data: Any) {
            val item = data as ReviewListItem.RatingSpectrumItem
            val ratingView = itemView.findViewById<RatingSpectrumView>(ViewIds.rsv_rating)
            // The labels and counts arrive as parallel arrays of equal length from the fragment,
            // one entry per rating split.
            val builder = ratingView.builder
            builder
                .setDescription(item.description)
                .setRating(item.rating)
                .setLabels(item.labels)
                .setCounts(item.counts)
                .setBasePolicy(1)
                .apply()
        }
    }

    inner class ReviewViewHolder(view: View) : BindableViewHolder(view) {

        /**
         * Child views are looked up once when the holder is created and reused on every bind,
         * rather than searched again each time.
         */
        private val nameView: UCTextView = itemView.findViewById(ViewIds.name)
        private val locationView: UCTextView = itemView.findViewById(ViewIds.location)
        private val dotView: IconTextView = itemView.findViewById(ViewIds.dot)
        private val dateView: UCTextView = itemView.findViewById(ViewIds.date)
        private val ratingView: UCTextView = itemView.findViewById(ViewIds.rating)
        private val ratingStarView: IconTextView = itemView.findViewById(ViewIds.rating_star)
        private val commaView: ImageView = itemView.findViewById(ViewIds.comma)
        private val commentView: UCTextView = itemView.findViewById(ViewIds.comment)
        private val profilePicView: CachedImageView = itemView.findViewById(ViewIds.profile_pic)

        /**
         * The reviewer's name is drawn into an avatar that serves as the placeholder while the
         * photo loads. An empty url still reaches PhotoUtils, because the fragment maps a missing
         * image to an empty string.
         */
        private fun loadProfilePic(url: String, name: String) {
            PhotoUtils.loadWithOptions(
                imageView = profilePicView,
                url = url,
                placeholder = createAvatarDrawable(itemView.context, name, 40, 40)
            )
        }

        /**
         * The star icon and the number share one colour from getRatingColor. The text uses
         * Double.toString, so a rating of 4 appears as "4.0".
         */
        private fun setRating(rating: Double) {
            ratingStarView.setTextColor(getRatingColor(rating))
            ratingView.text = rating.toString()
            ratingView.setTextColor(getRatingColor(rating))
        }

        override fun bind(data: Any) {
            val item = data as ReviewListItem.ReviewItem
            nameView.text = item.name
            locationView.text = item.location
            // The dot separator and the date are hidden on every bind, whatever the item holds.
            dotView.toggleVisibility(false)
            dateView.toggleVisibility(false)
            setRating(item.rating.toDouble())
            // An empty review hides the quote mark and leaves commentView unset. Otherwise the
            // trimmed text is inserted into the spacing_at_start string and rendered with
            // setTextWithImages.
            if (item.reviewText.isEmpty()) {
                commaView.toggleVisibility(false)
            } else {
                val text = itemView.context.getString(
                    StringResources.spacing_at_start,
                    item.reviewText.trim()
                )
                commentView.setTextWithImages(text)
            }
            loadProfilePic(item.profilePhoto, item.name)
        }

    }

}
