package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

/**
 * The contact sharing section: its action, image and the text and image that are shared.
 */
data class ContactSharingSectionData(
    @SerializedName("action")
    val action: String?,
    @SerializedName("image_url")
    val imageUrl: PictureObject?,
    @SerializedName("share_image_url")
    val shareImageUrl: String?,
    @SerializedName("share_text")
    val shareText: String?
)
