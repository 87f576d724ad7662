package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.welbevia.welbevia.core.homescreen.models.HomeScreenOldSubscriptionBaseModel

/**
 * The image of an old subscription card, its size, background and the link a tap opens.
 */
data class OldSubscriptionImageItem(
    val imageUrl: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val deeplink: String?,
    val imageBackgroundColor: String?,
    val expiryText: String? = null,
    val expiryTextSize: String? = null,
    val suffixBox: SuffixBox? = null
) : HomeScreenOldSubscriptionBaseModel.Image()
