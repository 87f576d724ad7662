package app.platform.client.core.review.model.items

import com.welbevia.welbevia.core.review.entity.Tag

/**
 * One row of the review screen: a template of the review elements ("rating_input", "rating_tags",
 * "review_input", ...) or the submit row, with what the row shows and what the customer gave.
 */
data class ReviewItem(
    val templateType: String,
    val title: String? = null,
    var options: ArrayList<Tag>? = null,
    val maxRating: Int = 5,
    var visible: Boolean = true,
    var rating: Float = 0f,
    var picturePath: String? = null
)
