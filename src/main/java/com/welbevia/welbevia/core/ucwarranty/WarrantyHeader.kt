package com.welbevia.welbevia.core.ucwarranty

import com.google.gson.annotations.SerializedName

/**
 * Header of the warranty screen: its title and the subtitle shown on the terms row.
 */
data class WarrantyHeader(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?
)
