package app.platform.client.core.review.model

import com.welbevia.welbevia.core.review.entity.Tag

/** What the review screen hands its host on submit. */
data class ReviewResult(
    val requestId: String?,
    val categoryKey: String?,
    val rating: Number?,
    val text: String?,
    val tags: ArrayList<Tag>?,
    val picturePath: String?
)
