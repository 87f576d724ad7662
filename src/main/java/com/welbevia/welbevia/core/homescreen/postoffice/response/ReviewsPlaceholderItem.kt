/*
 * Carries no body data, only the base fields, and passes the same "REVIEWS" type string as
 * ReviewsItem.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.listitems.BaseReviewsPlaceholderItem

class ReviewsPlaceholderItem constructor(
        subcomponentId: String?,
        parentPosition: Int,
        flatItemIndex: Int
) : BaseReviewsPlaceholderItem(subcomponentId, parentPosition,
        "REVIEWS", flatItemIndex
)
