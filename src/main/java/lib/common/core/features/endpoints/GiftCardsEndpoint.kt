/*
 * Describes the request that fetches the gift cards on sale: identifier, response type, URL,
 * method and delivery mode, all as getter overrides.
 */
package lib.common.core.features.endpoints

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.core.gift_card.models.AllGiftCardResponseModel
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

/**
 * The gift cards on sale in the user's city (PostboxRequestType.ACTIVE_GIFT_CARDS).
 */
class GiftCardsEndpoint : RequestContractBaseModel<AllGiftCardResponseModel>() {
    /**
     * Each getter builds its value on every read; the identifier is the name of ACTIVE_GIFT_CARDS.
     */
    override val identifier: String
        get() = PostboxRequestType.ACTIVE_GIFT_CARDS.name
    override val responseClass: Class<AllGiftCardResponseModel>
        get() = AllGiftCardResponseModel::class.java
    /**
     * A POST on the secondary API base URL, though it only fetches cards.
     */
    override val url: String
        get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/gifting/getGiftCards"
    override val method: RequestMethod
        get() = RequestMethod.POST
    override val requestType: RequestType
        get() = RequestType.ASYNCHRONOUS
}
