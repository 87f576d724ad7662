/*
 * Gson model for the help section, holding a private title, an image, terms and FAQ links as
 * strings, and a required footer.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class HelpScratchCardSectionData(
    @SerializedName("title")
    private val header: String?,
    @SerializedName("image_url")
    val imageUrl: PictureObject?,
    @SerializedName("tnc")
    val tncUrl: String?,
    @SerializedName("faq")
    val faqUrl: String?,
    @SerializedName("footer")
    val footerData: FooterData
)
