package com.welbevia.welbevia.core.gift_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.gift_card.models.SaveGiftCardPurchaseDetailsResponseModel
import com.welbevia.plugins.data.impl.NameData
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import lib.base.app.common.UserLocation
import lib.base.app.common.api.ValidationError
import lib.base.app.common.api.request.Request
import lib.base.app.common.location.LocationUtil
import lib.base.app.common.network.WeakRefCallback
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import lib.base.app.main.giftcard.request.GiftCardPurchaseRequest
import lib.base.app.main.paths.GiftCardPurchasePath
import lib.base.errors.model.ErrorModel
import shared.UCSingleton

/**
 * Holds the purchase form state, sends the purchase request, and exposes the loading state and the
 * response status.
 */
class GiftCardDetailsViewModel(private val analyticsHandler: AnalyticsHandler,
private val loginUtil: LoginUtil,
private val locationUtil: LocationUtil
) : ViewModel() {

    companion object {

        // Holds the view model weakly so a pending request does not keep it alive
        private class PurchaseCallback(
            viewModel: GiftCardDetailsViewModel
        ) : WeakRefCallback<GiftCardDetailsViewModel, SaveGiftCardPurchaseDetailsResponseModel>(viewModel) {
            /**
             * Returns Unit without side effects if the view model has already been collected.
             */
            override fun onSuccess(response: SaveGiftCardPurchaseDetailsResponseModel) =
                weakReferenceTo.get()?.onPurchaseResponse(response) ?: Unit

            override fun onFailure(error: ErrorModel) {
                // The message may be null; onPurchaseFailed stores it as an empty string.
                weakReferenceTo.get()?.onPurchaseFailed(error.message)
            }
        }

        private fun createPurchaseCallback(
            viewModel: GiftCardDetailsViewModel
        ) = PurchaseCallback(viewModel)

    }


    enum class ResponseStatus {
        FAILURE, SUCCESS, INVALID
    }

    class Factory(private val analyticsHandler: AnalyticsHandler, private val loginUtil: LoginUtil, private val locationUtil: LocationUtil) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds this view model, whatever modelClass is asked for. The cast to T is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardDetailsViewModel(analyticsHandler, loginUtil, locationUtil) as T

    }

    private var orderId: String? = null
    private var email: String? = null
    private var note: String? = null
    private var items: List<ValidationError>? = null
    private var giftCardId: String = ""
    private val senderName: NameData = NameData()
    private val recipientName: NameData = NameData()
    private val senderPhone: PhoneData = PhoneData()
    /**
     * Starts as false and is overwritten with whatever the valid response carries, which may be
     * null.
     */
    private var isEligible: Boolean? = false
    private var currency: String = ""
    private val responseStatus = MutableLiveData<ResponseStatus>()
    private var amount: Double = 0.0
    private var errorMessage: String = ""
    private val isLoading = MutableLiveData<Boolean>()

    fun getAmount() = amount

    fun getErrorMessage() = errorMessage

    fun getGiftCardId() = giftCardId

    fun getCurrency() = currency

    fun getOrderId() = orderId

    fun getEmail() = email

    fun getRecipientName() = recipientName

    fun getSenderPhone() = senderPhone

    fun getResponseStatus(): LiveData<ResponseStatus> = responseStatus

    fun getSenderName() = senderName

    fun getEligibility() = isEligible

    fun getItems() = items

    fun onPurchaseFailed(err: String?) {
        isLoading.value = false
        responseStatus.value = ResponseStatus.FAILURE
        errorMessage = err ?: ""
    }

    /**
     * isLoading is set directly, while the status is posted, so the fields below are assigned
     * before status observers run.
     */
    private fun onPurchaseResponse(response: SaveGiftCardPurchaseDetailsResponseModel) {
        isLoading.value = false
        // On an invalid response only items changes. The order id, amount and currency keep any
        // earlier values.
        if(!response.isValid){
            items = response.invalidFields
            responseStatus.postValue(ResponseStatus.INVALID)
        }
        else {
            orderId = response.orderId
            isEligible = response.isEligible
            amount = response.price.amount
            currency = response.price.currency
            responseStatus.postValue(ResponseStatus.SUCCESS)
            // The purchase event is tracked only after a valid response, not when the button is
            // pressed.
            trackPurchaseClicked()
        }
    }

    fun isLoading(): LiveData<Boolean> = isLoading

    /**
     * Sets isLoading through value, so this must be called on the main thread. The body reads the
     * fields at call time, so the setters must run first. Each call enqueues a new request.
     */
    fun submitPurchase() {
        isLoading.value = true
        Request.Builder<SaveGiftCardPurchaseDetailsResponseModel>()
            .urlWithPath(GiftCardPurchasePath())
            .headers(UCSingleton.getInstance().headers)
            .body(
                GiftCardPurchaseRequest(
                    giftCardId = giftCardId,
                    senderName = senderName,
                    receiverName = recipientName,
                    notificationEmail = email,
                    message = note,
                    senderMobile = senderPhone,
                    cityKey = locationUtil.getCityKey(),
                    ccAddress = UserLocation.address(),
                    lat = UserLocation.latitude(),
                    lon = UserLocation.longitude()
                )
            )
            .callback(createPurchaseCallback(this)).build().enqueue()
    }

    fun trackPurchaseClicked() {
        analyticsHandler.track(
            AnalyticsTrigger.GiftCardsPurchaseClicked,
            AnalyticsProps().setEventValue(giftCardId).setCustomerId(loginUtil.getCustomerId()).setCityKey(locationUtil.getCityKey())
        )
    }

    fun trackPageLoaded() {
        analyticsHandler.track(
            AnalyticsTrigger.GiftCardsPurchasePageLoaded,
            AnalyticsProps().setEventValue(giftCardId).setCustomerId(loginUtil.getCustomerId()).setCityKey(locationUtil.getCityKey())
        )
        // The second event carries only the gift card id, with no customer or city.
        analyticsHandler.track(
            AnalyticsTrigger.AppsFlyrGiftCardsPurchasePageLoaded,
            AnalyticsProps().setEventValue(giftCardId)
        )
    }

    fun setNote(note: String?) {
        this.note = note
    }

    fun setGiftCardId(giftCardId: String) {
        this.giftCardId = giftCardId
    }

    fun setEmail(email: String?) {
        this.email = email
    }



}
