/*
 * Loads the gift card list for the current city as soon as the view model is built, and exposes
 * progress and outcome through LiveData. The request carries the city key and screen metrics, and
 * its callback holds the view model only weakly. On success the cards are flattened into adapter
 * rows with dividers and stored in responseItems before SUCCESS is posted. A factory supplies the
 * three dependencies, and logListLoaded sends the analytics events separately.
 */
package com.welbevia.welbevia.core.gift_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import engine.RequestManager as UCSingleton

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.gift_card.models.AllGiftCardResponseModel
import com.welbevia.welbevia.core.gift_card.models.GiftCardBaseAdapterModel

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler.AnalyticsDispatcher as AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import lib.common.core.features.endpoints.GiftCardsEndpoint
import lib.common.core.features.requests.giftcard.GiftCardsRequestBody
import lib.common.core.utils.DimenUtils
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel as ApiRequest
import lib.common.core.utils.callback.WeakCallback
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl as LocationUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.postoffice.client.ResponseErrorModel as ErrorModel

class AllGiftCardViewModel(
    private val analyticsHandler: AnalyticsHandler,
    private val loginUtil: LoginUtil,
    private val locationUtil: LocationUtil
) : ViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    private val _responseStatus = MutableLiveData<ResponseStatus>()

    val isLoading: LiveData<Boolean>
        get() = _isLoading
    val responseStatus: LiveData<ResponseStatus>
        get() = _responseStatus

    /**
     * Set only on success. It stays null until the first successful load and keeps the previous
     * list after a later failure.
     */
    var responseItems: List<GiftCardBaseAdapterModel>? = null
        private set

    enum class ResponseStatus {
        FAILURE, SUCCESS
    }

    /**
     * The fetch starts during construction, so the screen need not trigger the first load; calling
     * loadGiftCards again repeats the request.
     */
    init {
        loadGiftCards()
    }

    fun loadGiftCards() {
        // Setting value directly, here and in both result handlers, must happen on the main
        // thread.
        _isLoading.value = true
        with(ApiRequest.Builder<AllGiftCardResponseModel>()) {
            withRequestContract(GiftCardsEndpoint())
            setHeaders(UCSingleton.getInstance().headers)
            setBody(
                GiftCardsRequestBody(
                    locationUtil.cityKey,
                    DimenUtils.getScreenWidth(),
                    DimenUtils.getScreenHeight(),
                    DimenUtils.getScreenDensity()
                )
            )
            // The callback reaches this view model through a weak reference, so a result arriving
            // after the view model is gone is dropped.
            setResponseListener(buildCallback(this@AllGiftCardViewModel))
            build().execute()
        }
    }

    private fun onSuccess(allGiftCardResponseModel: AllGiftCardResponseModel) {
        _isLoading.value = false
        // Items are stored before the status changes, so an observer reacting to SUCCESS already
        // reads the new list.
        this.responseItems = buildAdapterItems(allGiftCardResponseModel)
        _responseStatus.value = ResponseStatus.SUCCESS
    }

    private fun onFailure() {
        _isLoading.value = false
        _responseStatus.value = ResponseStatus.FAILURE
    }

    private fun buildAdapterItems(model: AllGiftCardResponseModel): List<GiftCardBaseAdapterModel> {
        val responses = mutableListOf<GiftCardBaseAdapterModel>()
        // An empty card list returns no rows at all, not even dividers.
        if (model.giftCardList?.isEmpty()!!) return responses
        // Three cards give seven items: LightDivider, Card, LightDivider, Card, LightDivider, Card, HeavyDivider.
        responses.add(GiftCardBaseAdapterModel.LightDivider)
        model.giftCardList!!.forEachIndexed { index, apiWrapper ->
            responses.add(GiftCardBaseAdapterModel.GiftCardItem(apiWrapper))
            // separator between consecutive cards, none after the last one
            if (index != (model.giftCardList!!.size - 1))
                responses.add(GiftCardBaseAdapterModel.LightDivider)
        }
        // A single heavy divider closes the list. For example, one card gives LightDivider, Card,
        // HeavyDivider.
        responses.add(GiftCardBaseAdapterModel.HeavyDivider)
        return responses
    }

    /**
     * Sends the list-loaded event with the user id and city key, then tracks a second event
     * through track.
     */
    fun logListLoaded() {
        analyticsHandler.send(
            AnalyticsTrigger.GiftCardsListLoaded,
            AnalyticsProps()
                .setCustomerId(loginUtil.getUserId())
                .setCityKey(locationUtil.cityKey)
        )
        analyticsHandler.track(AnalyticsTrigger.AppsFlyrGiftCardsListLoaded)
    }

    /**
     * Builds an AllGiftCardViewModel with the same three dependencies for whatever modelClass is
     * requested, relying on an unchecked cast.
     */
    class ViewModelFactory(
        private val analyticsHandler: AnalyticsHandler,
        private val loginUtil: LoginUtil,
        private val locationUtil: LocationUtil
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AllGiftCardViewModel(analyticsHandler, loginUtil, locationUtil) as T
        }
    }

    companion object {

        internal class AllGiftCardResponseCallback(
            target: AllGiftCardViewModel
        ) : WeakCallback<AllGiftCardViewModel, AllGiftCardResponseModel>(target) {

            override fun onError(errorModel: ErrorModel) {
                // If the view model has already been collected, the error is ignored.
                weakTarget().get()?.let {
                    it.onFailure()
                }
            }

            override fun onSuccess(responseModel: AllGiftCardResponseModel) {
                // If the view model has already been collected, the response is discarded and
                // nothing is stored.
                weakTarget().get()?.let {
                    it.onSuccess(responseModel)
                }
            }
        }

        private fun buildCallback(model: AllGiftCardViewModel) =
            AllGiftCardResponseCallback(model)
    }
}
