package com.welbevia.welbevia.core.app_init.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only esDocId can be read from Kotlin. The other three are private and reach JSON only through
 * Gson under their serialized names.
 */
class RecentSearchesEntity (
    @SerializedName("entityId") @Expose private var entityId: String,
    @SerializedName("entityType") @Expose private var entityType: String,
    @SerializedName("categoryKey") @Expose private var categoryKey: String,
    @SerializedName("esDocId") @Expose val esDocId : String
)
