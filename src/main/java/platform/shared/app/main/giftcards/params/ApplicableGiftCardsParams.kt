package platform.shared.app.main.giftcards.params

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

/**
 * Body of the user's gift cards request: which cards ("all"), whose, the city, and the screen
 * the card images are sized for.
 */
class ApplicableGiftCardsParams(
    @SerializedName("type") val type: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("city_key") val cityKey: String?,
    @SerializedName("screen_width") val screenWidth: Int,
    @SerializedName("screen_height") val screenHeight: Int,
    @SerializedName("screen_density") val screenDensity: Float
) : RequestBodyModel()
