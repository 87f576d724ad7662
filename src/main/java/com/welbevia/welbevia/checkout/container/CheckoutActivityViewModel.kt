/*
 * Each performAction call records its arguments, turns on a loader and posts an ActionBody built
 * from checkoutActivityModel and the selected address. The callback turns both loaders off. A
 * success parsed with GSON goes either to paymentSubmitResponse (gateway data) or to
 * checkoutResponseLiveData (the next screen). An error goes to noInternetState, schedulerError or
 * a toast. init must run before performAction, because checkoutActivityModel is lateinit. Setting
 * MutableLiveData.value throws off the main thread, so the callbacks must arrive there.
 */
package com.welbevia.welbevia.checkout.container

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.network.CheckoutActionApiRequest
import com.welbevia.welbevia.checkout.summary.helpers.CheckoutActionType
import com.welbevia.welbevia.checkout.summary.models.request.CheckoutActionRequest
import com.welbevia.welbevia.checkout.summary.models.request.CouponActionData
import com.welbevia.welbevia.checkout.summary.models.request.GiftCardActionData
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.CheckoutInitOrNextResponseModel
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsCoreTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.response.CardsModel
import com.welbevia.welbevia.payments.paymentsnew.response.CodModel
import com.welbevia.welbevia.payments.paymentsnew.response.NetbankingModel
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.paymentsnew.response.UpiModel
import com.welbevia.welbevia.payments.paymentsnew.response.WalletModel
import com.welbevia.welbevia.ucshared.models.GiftCardContext
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder
import com.welbevia.welbevia.ucshared.toast.ToastManager

/**
 * The checkout container's state: each action (INIT, NEXT from a screen, REFRESH ...) goes to the
 * backend for the pre-request, and its answer either opens the next screen or, when it carries the
 * gateway's data, starts the payment. The last action is kept for a retry.
 */
class CheckoutActivityViewModel : ViewModel() {
    lateinit var checkoutActivityModel: CheckoutActivityModel
    var lastActionType: CheckoutActionType? = null
    var lastScreenName: CheckoutScreenName = CheckoutScreenName.NONE
    var lastActionData: CheckoutActionRequest? = null

    val checkoutResponseLiveData = MutableLiveData<CheckoutInitOrNextResponseModel>()
    val loadingState = MutableLiveData<Boolean>()
    val schedulerError = MutableLiveData<String?>()
    val buttonLoaderState = MutableLiveData<Boolean>()
    val noInternetState = MutableLiveData<Boolean>()
    val paymentSubmitResponse = MutableLiveData<PaymentsSubmitOrCreateRequestResponseModel>()
    val couponValidation = MutableLiveData<Boolean>()

    var selectedGatewayId: Int? = null
    var giftCardContext: GiftCardContext? = null
    var submitResponse: PaymentsSubmitOrCreateRequestResponseModel? = null
    var isRnPaymentOptionsEnabled: Boolean? = false
    var pendingAddress: UcAddress? = null
    private var selectedAddress: UcAddress? = null
    private var paymentOptionsEditable = true
    private var schedulerVisible = false
    /**
     * Set by a failed action other than INIT, and cleared by any success.
     */
    private var reinitRequired = false

    fun init(model: CheckoutActivityModel?) {
        // A null model is replaced by one built from three empty strings, so checkoutActivityModel
        // is always initialised after init.
        checkoutActivityModel = model ?: CheckoutActivityModel("", "", "")
    }

    fun performAction(type: CheckoutActionType, screen: CheckoutScreenName, request: CheckoutActionRequest?) {
        lastActionType = type
        lastScreenName = screen
        lastActionData = request
        noInternetState.value = false
        // INIT shows the full-screen loader and every other action shows only the button loader.
        // The callback turns both off, whichever one was on.
        if (type == CheckoutActionType.INIT) loadingState.value = true else buttonLoaderState.value = true
        // The pre-request and category come from checkoutActivityModel. The address id is null
        // until setSelectedAddress receives an address, and the request's data is passed through
        // as is.
        ApiRequestBuilder<ActionBody>()
            .setRequest(CheckoutActionApiRequest())
            .setBody(ActionBody(checkoutActivityModel.preReqId, checkoutActivityModel.categoryKey, type.key, screen.key,
                request?.data, selectedAddress?._id))
            .setCallback(object : ApiCallback {
                override fun onSuccess(data: String) {
                    loadingState.value = false
                    buttonLoaderState.value = false
                    // The shared GSON is used so that payment options inside the response get
                    // their concrete model classes.
                    val response = GSON.fromJson(data, CheckoutInitOrNextResponseModel::class.java)
                    reinitRequired = false
                    // A REFRESH success (from a coupon or a gift card) is signalled on
                    // couponValidation before the screen data is handled.
                    if (type == CheckoutActionType.REFRESH) couponValidation.value = true
                    // When the next screen carries paymentGatewayData, the gateway data is kept
                    // and published, and checkoutResponseLiveData is not updated, so the current
                    // screen stays shown.
                    val gatewayData = response.checkoutResponse.nextScreen.screenData?.paymentGatewayData
                    if (gatewayData != null) {
                        submitResponse = gatewayData
                        paymentSubmitResponse.value = gatewayData
                    } else {
                        checkoutResponseLiveData.value = response
                    }
                }

                override fun onError(code: Int, message: String?) {
                    loadingState.value = false
                    buttonLoaderState.value = false
                    // Code 0 is handled as no connection: only noInternetState is set, and
                    // reinitRequired keeps its value.
                    if (code == 0) {
                        noInternetState.value = true
                    } else if (screen == CheckoutScreenName.SCHEDULER && type == CheckoutActionType.NEXT) {
                        // The slot could not be booked: the user picks another one.
                        schedulerError.value = message
                    } else {
                        // For example, a failed NEXT from the summary sets reinitRequired and
                        // shows a toast, while a failed INIT shows the toast and leaves it false.
                        reinitRequired = type != CheckoutActionType.INIT
                        ToastManager.getInstance().show(message)
                    }
                }
            })
            .build().execute()
    }

    fun setPaymentOptionsEditable(editable: Boolean) {
        paymentOptionsEditable = editable
    }

    /**
     * pendingAddress keeps the last non-null address, so passing null clears only selectedAddress.
     */
    fun setSelectedAddress(address: UcAddress?) {
        selectedAddress = address
        if (address != null) pendingAddress = address
    }

    fun setSchedulerVisible(visible: Boolean) {
        schedulerVisible = visible
    }

    /** True after a failed step past INIT: closing then starts checkout over instead of leaving. */
    fun isReinitRequired() = reinitRequired

    fun updateGiftCardContext(context: GiftCardContext?) {
        giftCardContext = context
    }

    /**
     * Coupons and gift cards both run as a REFRESH of the SUMMARY screen, carrying the REFRESH key
     * and the action's data. Like any action, they replace the last action that was kept.
     */
    fun applyCoupon(preReqId: String, coupon: String, applyMasked: Boolean, categoryKey: String) =
        performAction(CheckoutActionType.REFRESH, CheckoutScreenName.SUMMARY,
            CheckoutActionRequest(CheckoutActionType.REFRESH.key, CouponActionData(coupon, applyMasked)))

    fun applyGiftCard(preReqId: String, shouldApply: Boolean, giftCardId: String, pin: String, categoryKey: String) =
        performAction(CheckoutActionType.REFRESH, CheckoutScreenName.SUMMARY,
            CheckoutActionRequest(CheckoutActionType.REFRESH.key, GiftCardActionData(shouldApply, giftCardId, pin)))

    /**
     * The request body, whose fields Gson writes under these snake_case names.
     */
    private class ActionBody(
        @SerializedName("pre_request_id") val preRequestId: String,
        @SerializedName("category_key") val categoryKey: String,
        @SerializedName("action") val action: String,
        @SerializedName("screen_name") val screenName: String,
        @SerializedName("data") val data: Any?,
        @SerializedName("address_id") val addressId: String?
    )

    companion object {
        /** Payment options arrive as the base model: the "key" picks the concrete one. */
        @JvmField val GSON = GsonBuilder().registerTypeAdapter(PaymentsItemBaseModel::class.java,
            JsonDeserializer<PaymentsItemBaseModel> { json, _, context ->
                val type = when (json.asJsonObject.get("key")?.asString) {
                    PaymentOptionsCoreTemplateTypes.CARD.key -> CardsModel::class.java
                    PaymentOptionsCoreTemplateTypes.WALLET.key -> WalletModel::class.java
                    PaymentOptionsCoreTemplateTypes.UPI.key -> UpiModel::class.java
                    PaymentOptionsCoreTemplateTypes.NETBANKING.key -> NetbankingModel::class.java
                    PaymentOptionsCoreTemplateTypes.COD.key -> CodModel::class.java
                    else -> null
                }
                // A missing or unrecognised "key" makes the deserializer return null, so that
                // payment option reads as null instead of failing the whole response.
                type?.let { context.deserialize<PaymentsItemBaseModel>(json, it) }
            }).create()
    }
}

/**
 * modelClass is not checked: every create call returns a new CheckoutActivityViewModel, cast to
 * the requested type.
 */
class CheckoutActivityViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CheckoutActivityViewModel() as T
}
