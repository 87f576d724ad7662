package com.welbevia.welbevia.core.ucwarranty

import com.google.gson.annotations.SerializedName

/**
 * One row of the warranty features list.
 */
data class WarrantyFeature(
    @SerializedName("title") val title: String?
)
