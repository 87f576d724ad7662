package lib.base.app.main.giftcard.request

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel

/**
 * Body of a gift card purchase: the card, who sends it to whom, and the buyer's place.
 */
class GiftCardPurchaseRequest(
    @SerializedName("gift_card_id") val giftCardId: String,
    @SerializedName("sender_name") val senderName: NameData,
    @SerializedName("receiver_name") val receiverName: NameData,
    @SerializedName("notification_email") val notificationEmail: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("receiver_mobile") val senderMobile: PhoneData,
    @SerializedName("city_key") val cityKey: String?,
    @SerializedName("cc_address") val ccAddress: String?,
    @SerializedName("lat") val lat: Float,
    @SerializedName("lon") val lon: Float
) : RequestBodyModel()
