package app.core.features.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.features.checkout.viewmodel.repository.OffersRepository
import com.google.gson.Gson
import com.welbevia.welbevia.checkout.offers.models.ValidateCouponResponseModel
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback

/** Applies a coupon or gift card to the pre-request; the answer (and the checkout data it leaves) is shown by the screen. */
class OffersViewModel(private val repository: OffersRepository) : ViewModel() {
    private val couponResponse = MutableLiveData<ValidateCouponResponseModel?>()
    private val progressState = MutableLiveData<Boolean>()
    private val noInternetState = MutableLiveData<Boolean>()

    fun couponResponse(): LiveData<ValidateCouponResponseModel?> = couponResponse
    fun progressState(): LiveData<Boolean> = progressState
    fun noInternetState(): LiveData<Boolean> = noInternetState
    fun checkoutData(): ValidateCouponResponseModel? = couponResponse.value

    fun applyCoupon(preReqId: String, couponCode: String?, useCredit: Boolean, categoryKey: String?) =
        validate(mapOf("pre_request_id" to preReqId, "coupon_code" to couponCode, "use_credit" to useCredit, "category_key" to categoryKey))

    fun applyGiftCard(preReqId: String, giftCardId: String, pin: String, useCredit: Boolean, useCoins: Boolean, categoryKey: String?) =
        validate(mapOf("pre_request_id" to preReqId, "gift_card_id" to giftCardId, "pin" to pin, "use_credit" to useCredit,
            "use_coins" to useCoins, "category_key" to categoryKey))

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
