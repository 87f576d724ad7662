/*
 * Describes the gift card purchase request through getter overrides: identifier, response type,
 * URL, method and delivery mode.
 */
package lib.base.app.main.paths

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.core.gift_card.models.SaveGiftCardPurchaseDetailsResponseModel
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

/**
 * Saves a gift card purchase's details and opens its order (INITIATE_GIFT_CARD_PURCHASE).
 */
class GiftCardPurchasePath : RequestContractBaseModel<SaveGiftCardPurchaseDetailsResponseModel>() {
    /**
     * The identifier is the enum constant's name, so renaming INITIATE_GIFT_CARD_PURCHASE changes
     * this value.
     */
    override val identifier: String
        get() = PostboxRequestType.INITIATE_GIFT_CARD_PURCHASE.name
    override val responseClass: Class<SaveGiftCardPurchaseDetailsResponseModel>
        get() = SaveGiftCardPurchaseDetailsResponseModel::class.java
    /**
     * Built on the secondary API base URL each time it is read.
     */
    override val url: String
        get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/gifting/initiateGiftCardPurchase"
    override val method: RequestMethod
        get() = RequestMethod.POST
    override val requestType: RequestType
        get() = RequestType.ASYNCHRONOUS
}
