/*
 * The attribution request body, serialized by Gson; installed_at is null unless the install flag
 * was set.
 */
package utility

import com.google.gson.annotations.SerializedName

data class CampaignData(
    @SerializedName("source")
    val source: String,
    @SerializedName("installed_at")
    val installedAt: Int?,
    @SerializedName("type")
    val type: String//APP_INSTALL/DEEPLINK_CLICK
)
