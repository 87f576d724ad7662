package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.OtherAttributes

/**
 * A template's footer ("View all" line). It is itself a list item: buildHomeScreenItems stamps
 * the template id and its position in the flattened list on it before adding it.
 */
class FooterData(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("other_attributes")
    val otherAttributes: OtherAttributes? = null,
    @SerializedName("tap_action")
    val tapAction: TapAction? = null,
    @SerializedName("tracking_data")
    val trackingData: TrackingData? = null,
    @SerializedName("analytics")
    val analytics: Analytics? = null
) : HomeScreenListItem.Footer(parentPosition = -1, itemType = "FOOTER") {
    var homeScreenTemplateId: String?
        get() = id
        set(value) { id = value }
    var currentFlattenedListSize: Int
        get() = flatItemIndex
        set(value) { flatItemIndex = value }
}
