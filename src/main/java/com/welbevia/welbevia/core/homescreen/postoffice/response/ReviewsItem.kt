/*
 * Wraps one body data item and its item position, and passes "REVIEWS" to its base, as
 * ReviewsPlaceholderItem also does.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseReviewsItem

class ReviewsItem constructor(
        val bodyDataItem: BodyDataItem,
        subcomponentId: String?,
        parentPosition: Int,
        val itemPosition: Int,
        flatItemIndex: Int
) : BaseReviewsItem(subcomponentId, parentPosition,
        "REVIEWS", flatItemIndex
)
