/*
 * Maps one recent-search entry from JSON. The keys entityId, entityType and categoryKey fill the
 * private hashKey, type and parentKey, and esDocId is the only publicly readable property.
 */
package com.welbevia.welbevia.core.app_init.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecentSearchesEntity (
    @SerializedName("entityId") @Expose private var hashKey: String,
    @SerializedName("entityType") @Expose private var type: String,
    @SerializedName("categoryKey") @Expose private var parentKey: String,
    @SerializedName("esDocId") @Expose val esDocId : String
)
