package platform.shared.app.main.endpoints

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.core.gift_card.models.ApplicableGiftCardsResponseModel
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

/**
 * The user's sent and received gift cards (PostboxRequestType.APPLICABLE_GIFT_CARDS).
 */
class ApplicableGiftCardsEndpoint : RequestContractBaseModel<ApplicableGiftCardsResponseModel>() {
    override val identifier: String
        get() = PostboxRequestType.APPLICABLE_GIFT_CARDS.name
    override val responseClass: Class<ApplicableGiftCardsResponseModel>
        get() = ApplicableGiftCardsResponseModel::class.java
    override val url: String
        get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/gifting/getApplicableGiftCards"
    override val method: RequestMethod
        get() = RequestMethod.POST
    override val requestType: RequestType
        get() = RequestType.ASYNCHRONOUS
}
