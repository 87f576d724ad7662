package app.core.features.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.features.checkout.viewmodel.repository.OffersRepository
import com.google.gson.Gson
import com.welbevia.welbevia.checkout.offers.models.ValidateCouponResponseModel
import com.welbevia.welbevia.ucshared.models.GiftCardContext
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback

/** Applies a coupon or gift card to the pre-request; the answer (and the checkout data it leaves) is shown by the screen. */
class OffersViewModel(private val repository: OffersRepository) : ViewModel() {
    private val couponResponse = MutableLiveData<ValidateCouponResponseModel?>()
    private val progressState = MutableLiveData<Boolean>()
    private val noInternetState = MutableLiveData<Boolean>()
    private var giftCard: Pair<String, String>? = null
    private var coupon: String? = null

    fun couponResponse(): LiveData<ValidateCouponResponseModel?> = couponResponse
    fun progressState(): LiveData<Boolean> = progressState
    fun noInternetState(): LiveData<Boolean> = noInternetState
    /** What the validation leaves for the checkout (its "data" result, read as the gift card context): the applied gift card, none for a coupon. */
    fun checkoutData(): GiftCardContext? =
        giftCard?.takeIf { couponResponse.value?.isCouponApplied == true }?.let { GiftCardContext(it.first, it.second, true) }

    /** The coupon the validation applied (the checkout summary applies it by its code), none for a gift card. */
    fun appliedCoupon(): String? = coupon?.takeIf { couponResponse.value?.isCouponApplied == true }

    fun applyCoupon(preReqId: String, couponCode: String?, useCredit: Boolean, categoryKey: String?) {
        giftCard = null
        coupon = couponCode
        validate(mapOf("pre_request_id" to preReqId, "coupon_code" to couponCode, "use_credit" to useCredit, "category_key" to categoryKey))
    }

    fun applyGiftCard(preReqId: String, giftCardId: String, pin: String, useCredit: Boolean, useCoins: Boolean, categoryKey: String?) {
        giftCard = giftCardId to pin
        coupon = null
        validate(mapOf("pre_request_id" to preReqId, "gift_card_id" to giftCardId, "pin" to pin, "use_credit" to useCredit,
            "use_coins" to useCoins, "category_key" to categoryKey))
    }

    private fun validate(body: Map<String, Any?>) {
        progressState.value = true
        repository.validate(body, object : ApiCallback {
            override fun onSuccess(data: String) {
                progressState.value = false
                noInternetState.value = false
                couponResponse.value = Gson().fromJson(data, ValidateCouponResponseModel::class.java)
            }

            override fun onError(code: Int, message: String?) {
                progressState.value = false
                noInternetState.value = true
            }
        })
    }
}
