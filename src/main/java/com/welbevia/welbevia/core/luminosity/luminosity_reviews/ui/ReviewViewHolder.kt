/*
 * Fills one review row from a ReviewData: the reviewer avatar and name, the city, the date, the
 * rating and the comment text. bind casts its argument to ReviewData and runs one step per field.
 * Each step reads only its own fields and sets the text, colour or visibility of its own views.
 * The location and comment steps also switch whole groups of views on or off, so a recycled row
 * takes its layout from the item now bound rather than from the one before.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welbevia.welbevia.createAvatarDrawable
import com.welbevia.welbevia.getRatingColor
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewData
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.utilities.PhotoUtils

class ReviewViewHolder(private val view: View) : BindableViewHolder(view) {

    private val profilePic = view.findViewById<CachedImageView>(ViewIds.profile_pic)
    private val dateView = view.findViewById<TextView>(ViewIds.date)
    private val nameView = view.findViewById<TextView>(ViewIds.name)
    private val ratingStarView = view.findViewById<IconTextView>(ViewIds.rating_star)
    private val ratingView = view.findViewById<TextView>(ViewIds.rating)
    private val locationView = view.findViewById<TextView>(ViewIds.location)
    private val dotView = view.findViewById<IconTextView>(ViewIds.dot)
    private val gapView = view.findViewById<View>(ViewIds.gap)
    private val commaView = view.findViewById<ImageView>(ViewIds.comma)
    private val commentView = view.findViewById<TextView>(ViewIds.comment)
    override fun bind(data: Any) {
        val item = data as ReviewData
        bindProfilePic(item)
        bindName(item)
        bindLocation(item)
        bindDate(item)
        bindRating(item)
        bindComment(item)
    }

    /**
     * A missing or blank city makes the location INVISIBLE, so it keeps its space, and makes the
     * separator dot GONE. A longer city is trimmed and cut to 20 characters plus "...", so a
     * 25-character name shows as 23 characters.
     */
    private fun bindLocation(data: ReviewData) {
        var location = data.category?.city
        if (location == null || location.trim().isEmpty()) {
            locationView.text = ""
            locationView.visibility = View.INVISIBLE
            dotView.visibility = View.GONE
            return
        }
        locationView.visibility = View.VISIBLE
        dotView.visibility = View.VISIBLE

        location = location.trim()
        if (location.length > 20)
            location = "${location.substring(0, 20)}..."
        locationView.text = location

    }


    private fun bindDate(data: ReviewData) {
        dateView.text = data.category?.displayDate
    }

    @SuppressLint("SetTextI18n")
    private fun bindProfilePic(data: ReviewData) {
        // The placeholder drawable is built from the reviewer's name, so a row without a loaded
        // photo still shows an avatar; a null URL is passed straight to PhotoUtils.
        val boyUri = data.reviewer?.url
        PhotoUtils.loadWithOptions(
            profilePic, boyUri,
            placeholder = createAvatarDrawable(
                view.context, data.reviewer?.name, 40, 40
            )
        )
    }

    private fun bindName(data: ReviewData) {
        val name = data.reviewer?.name
        if (name == null || name.trim().isEmpty())
            return
        // The name is trimmed and its first letter raised to upper case, so " anna " shows as
        // "Anna". A null or blank name leaves the view's text unchanged.
        nameView.text = name.trim().capitalize()
    }

    @SuppressLint("SetTextI18n")
    private fun bindRating(data: ReviewData) {
        val rating = data.rating
        // The star and the number use the same colour from getRatingColor, so both always match
        // the score.
        ratingStarView.setTextColor(getRatingColor(rating))
        ratingView.text = "$rating"
        ratingView.setTextColor(getRatingColor(rating))
    }

    private fun bindComment(data: ReviewData) {
        // A null comment and one that is only whitespace both trim to empty, and either one hides
        // the gap, quote image and text together.
        val comment = data.text?.trim()
        if (TextUtils.isEmpty(comment)) {
            gapView.visibility = View.GONE
            commaView.visibility = View.GONE
            commentView.visibility = View.GONE
            return
        }
        gapView.visibility = View.VISIBLE
        commaView.visibility = View.VISIBLE
        commentView.visibility = View.VISIBLE

        // The trimmed comment is passed as the format argument of a string resource rather than
        // set directly.
        commentView.text = view.resources.getString(StringResources.spacing_at_start, comment)
    }
}
