/*
 * Carries one invite-referral item parsed by Gson: header, title, subtitle, item and background
 * pictures, action data, footer and a top-left header image.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

/**
 * Header, action data, footer and top header image are nullable, so callers must handle their
 * absence; title, subtitle and both pictures are declared non-null.
 */
data class SingleInviteReferralData(@SerializedName("header") val headerData: HeaderData?,
                                    @SerializedName("title") val itemHeader: String,
                                    @SerializedName("subtitle") val itemSubheader: String,
                                    @SerializedName("item_image_url") val itemImage: PictureObject,
                                    @SerializedName("bg_image_url") val bgImage: PictureObject,
                                    @SerializedName("action_data") val actionData: SingleInviteActionData?,
                                    @SerializedName("footer") val footerData: FooterData?,
                                    @SerializedName("top_header_left_image") val headerTopImage: String?)
