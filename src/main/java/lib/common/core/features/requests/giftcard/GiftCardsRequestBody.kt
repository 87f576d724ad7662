package lib.common.core.features.requests.giftcard

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

/**
 * Body of the gift cards request: the city, and the screen the card images are sized for.
 */
class GiftCardsRequestBody(
    @SerializedName("city_key") val cityKey: String?,
    @SerializedName("screen_width") val screenWidth: Int,
    @SerializedName("screen_height") val screenHeight: Int,
    @SerializedName("screen_density") val screenDensity: Float
) : RequestBodyModel()
