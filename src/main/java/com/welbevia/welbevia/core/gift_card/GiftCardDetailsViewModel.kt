/*
 * Holds the purchase form for one gift card and submits it. The screen sets the id, email and
 * note, and fills the name and phone objects returned by the getters. submitPurchase sends all of
 * these with city and location data. The result comes back through a weakly held PurchaseCallback,
 * which updates the fields and publishes responseStatus: INVALID with validation errors, SUCCESS
 * with order id, amount and currency, or FAILURE with a message. isLoading is true from submit
 * until either callback runs.
 */
package com.welbevia.welbevia.core.gift_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.gift_card.models.SaveGiftCardPurchaseDetailsResponseModel
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler.AnalyticsDispatcher as AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl as UserLocation
import app.modules.features.shared.validation.ValidationError
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel as Request
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl as LocationUtil
import lib.base.app.common.network.WeakRefCallback
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import lib.base.app.main.giftcard.request.GiftCardPurchaseRequest
import lib.base.app.main.paths.GiftCardPurchasePath
import com.welbevia.postoffice.client.ResponseErrorModel as ErrorModel
import engine.RequestManager as UCSingleton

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
             * If the view model has already been collected, the response is dropped and Unit is
             * returned.
             */
            override fun onSuccess(response: SaveGiftCardPurchaseDetailsResponseModel) =
                weakReferenceTo.get()?.onPurchaseResponse(response) ?: Unit

            override fun onFailure(error: ErrorModel) {
                weakReferenceTo.get()?.onPurchaseFailed(error.message)
            }
        }

        /**
         * A new callback is made for each submit, each holding its own weak reference.
         */
        private fun createPurchaseCallback(
            viewModel: GiftCardDetailsViewModel
        ) = PurchaseCallback(viewModel)

    }


    /**
     * INVALID means the server answered but rejected the input; getItems then holds the reasons.
     */
    enum class ResponseStatus {
        FAILURE, SUCCESS, INVALID
    }

    class Factory(private val analyticsHandler: AnalyticsHandler, private val loginUtil: LoginUtil, private val locationUtil: LocationUtil) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this view model with the injected helpers.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardDetailsViewModel(analyticsHandler, loginUtil, locationUtil) as T

    }

    private var orderId: String? = null
    private var email: String? = null
    private var note: String? = null
    private var items: List<ValidationError>? = null
    private var giftCardId: String = ""
    /**
     * These objects have no setters, so the screen fills them through the getters. Whatever they
     * hold at submit time is what gets sent.
     */
    private val senderName: NameData = NameData()
    private val recipientName: NameData = NameData()
    private val senderPhone: PhoneData = PhoneData()
    /**
     * Set from usePaymentOptionsScreenV2 on a valid response; it stays false until then.
     */
    private var isEligible: Boolean? = false
    private var currency: String = ""
    private val responseStatus = MutableLiveData<ResponseStatus>()
    private var amount: Double = 0.0
    /**
     * Stays empty until a failure arrives, and a failure with no message also leaves it empty.
     */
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
     * isLoading is set at once, but responseStatus goes through postValue, so observers get the
     * status later on the main thread. By then orderId, amount and currency are already assigned.
     * A missing purchase context gives 0.0 and an empty currency. The purchase-clicked event fires
     * only on a valid response.
     */
    private fun onPurchaseResponse(response: SaveGiftCardPurchaseDetailsResponseModel) {
        isLoading.value = false
        if(!response.isValid){
            items = response.validationErrors
            responseStatus.postValue(ResponseStatus.INVALID)
        }
        else {
            orderId = response.giftCardPurchaseContext?.orderId
            isEligible = response.usePaymentOptionsScreenV2
            amount = response.giftCardPurchaseContext?.amount ?: 0.0
            currency = response.giftCardPurchaseContext?.currency ?: ""
            responseStatus.postValue(ResponseStatus.SUCCESS)
            trackPurchaseClicked()
        }
    }

    fun isLoading(): LiveData<Boolean> = isLoading

    fun submitPurchase() {
        // Set before the request starts; onPurchaseResponse and onPurchaseFailed both clear it.
        isLoading.value = true
        // Headers come from the RequestManager singleton. cityKey is read from the injected
        // locationUtil, while address, lat and lon are read straight from LocationUtilImpl.
        Request.Builder<SaveGiftCardPurchaseDetailsResponseModel>()
            .withRequestContract(GiftCardPurchasePath())
            .setHeaders(UCSingleton.getInstance().headers)
            .setBody(
                GiftCardPurchaseRequest(
                    giftCardId = giftCardId,
                    senderName = senderName,
                    receiverName = recipientName,
                    notificationEmail = email,
                    message = note,
                    senderMobile = senderPhone,
                    cityKey = locationUtil.cityKey,
                    ccAddress = UserLocation.address,
                    lat = UserLocation.lat,
                    lon = UserLocation.long
                )
            )
            .setResponseListener(createPurchaseCallback(this)).build().execute()
    }

    /**
     * Sends the gift card id, the logged-in user's id and the city key. It is called after a valid
     * purchase response.
     */
    fun trackPurchaseClicked() {
        analyticsHandler.send(
            AnalyticsTrigger.GiftCardsPurchaseClicked,
            AnalyticsProps().setEventValue(giftCardId).setCustomerId(loginUtil.getUserId()).setCityKey(locationUtil.cityKey)
        )
    }

    /**
     * Sends two events: the first with id, user and city, the second with only the gift card id.
     */
    fun trackPageLoaded() {
        analyticsHandler.send(
            AnalyticsTrigger.GiftCardsPurchasePageLoaded,
            AnalyticsProps().setEventValue(giftCardId).setCustomerId(loginUtil.getUserId()).setCityKey(locationUtil.cityKey)
        )
        analyticsHandler.send(
            AnalyticsTrigger.AppsFlyrGiftCardsPurchasePageLoaded,
            AnalyticsProps().setEventValue(giftCardId)
        )
    }

    /**
     * A null note is sent as a null message in the purchase request.
     */
    fun setNote(note: String?) {
        this.note = note
    }

    fun setGiftCardId(giftCardId: String) {
        this.giftCardId = giftCardId
    }

    /**
     * A null email is sent as a null notificationEmail in the purchase request.
     */
    fun setEmail(email: String?) {
        this.email = email
    }



}
