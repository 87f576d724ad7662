/*
 * onStart posts the pre-request id to the getOffers endpoint and turns the reply into rows for the
 * view. The other methods ask the view to apply a coupon or gift card for the same pre-request.
 * preReqId and useCredit are fixed at construction and passed into every row and view call; a null
 * id reaches the view as an empty string.
 */
package app.core.features.checkout.offers

import app.core.features.checkout.offers.items.OfferItem
import com.google.gson.Gson
import com.welbevia.welbevia.checkout.offers.models.OffersAndCouponsResponseModel
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import com.welbevia.welbevia.ucshared.network.builders.ApiRequest
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder

/** Loads the pre-request's offers, coupons and gift cards and hands the view's choices on to it. */
class OffersPresenterImpl(
    private val view: OffersView,
    private val preReqId: String?,
    private val useCredit: Boolean
) : OffersPresenter {

    override fun onStart() {
        view.showProgress(true)
        ApiRequestBuilder<Map<String, String?>>()
            .setRequest(GET_OFFERS)
            .setBody(mapOf("pre_request_id" to preReqId))
            .setCallback(object : ApiCallback {
                override fun onSuccess(data: String) {
                    view.setViewVisibility(false)
                    val store = Gson().fromJson(data, OffersAndCouponsResponseModel::class.java).dataStore
                    val items = ArrayList<OfferItem>()
                    // Title CTAs are added before offers, so every title row comes ahead of every
                    // offer row whatever the server order.
                    store?.titleCtas?.values?.forEach { items.add(OfferItem(preReqId ?: "", useCredit, titleCta = it)) }
                    store?.offersAndCoupons?.values?.forEach { items.add(OfferItem(preReqId ?: "", useCredit, offer = it)) }
                    view.showOffers(items)
                }

                // Any failure code leads to setViewVisibility(true), the opposite of the false set
                // on success, and no rows are shown.
                override fun onError(code: Int, message: String?) {
                    view.setViewVisibility(true)
                }
            }).build().execute()
    }

    override fun submitGiftCardPin(giftCardId: String, pin: String) =
        view.applyGiftCard(preReqId ?: "", giftCardId, pin, useCredit, false)

    override fun removeCoupon(couponCode: String?) = view.applyCoupon(preReqId ?: "", null, useCredit)

    override fun removeGiftCard(giftCardId: String) = view.applyGiftCard(preReqId ?: "", giftCardId, "", useCredit, false)

    private object GET_OFFERS : ApiRequest {
        override val path = "/v2/growth/checkout/getOffers"
    }
}
