/*
 * Gson model for the info section, holding an optional private header, an image and an optional
 * footer.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class InfoSectionData(
  @SerializedName("header")
  private val headerData: HeaderData?,
  @SerializedName("image_url")
  val imageUrl: PictureObject?,
  @SerializedName("footer")
  val footerData: FooterData?
)
