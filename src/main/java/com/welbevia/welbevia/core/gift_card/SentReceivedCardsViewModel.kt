package com.welbevia.welbevia.core.gift_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.checkout.offers.models.GiftCardRedeemItemModel
import com.welbevia.welbevia.core.gift_card.models.ApplicableGiftCardBaseAdapterModel
import com.welbevia.welbevia.core.gift_card.models.ApplicableGiftCardsResponseModel
import com.welbevia.welbevia.core.gift_card.models.GiftCardItemModel

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import platform.shared.analytics.client.AnalyticsProperties
import platform.shared.app.main.endpoints.ApplicableGiftCardsEndpoint
import platform.shared.app.main.giftcards.params.ApplicableGiftCardsParams
import platform.shared.app.utils.callbacks.WeakResponseCallback
import platform.shared.app.utils.dimens.DimenUtils
import platform.shared.app.utils.location.LocationUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import platform.shared.app.utils.network.request.NetworkRequest
import platform.shared.network.models.ErrorModel
import singleton.UCSingleton

class SentReceivedCardsViewModel(private val analyticsHandler: AnalyticsHandler,
                                 private val loginUtil: LoginUtil,
                                 private val locationUtil: LocationUtil) : ViewModel() {

    enum class ResponseStatus{
        FAILURE,
        SUCCESS
    }

    var giftCardItems : List<ApplicableGiftCardBaseAdapterModel>? = null
    var redeemItems : List<ApplicableGiftCardBaseAdapterModel>? = null

    var showFooter = false

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val statusLiveData = MutableLiveData<ResponseStatus>()

    val loading: LiveData<Boolean>
        get() = loadingLiveData
    val status: LiveData<ResponseStatus>
        get() = statusLiveData
    /**
     * This is false until a successful response sets showFooter.
     */
    val hasFooter : Boolean
        get() = showFooter


    /**
     * Cards are fetched once, when the view model is created. An activity re-created with the same
     * ViewModelProvider gets this instance back and does not fetch again.
     */
    init {
        fetchCards()
    }

    /**
     * Empty input gives an empty list with no divider, footer or spacer. Every card gets a
     * trailing divider. Two cards with the footer on give Divider, RedeemCard, Divider,
     * RedeemCard, Divider, Footer, EndSpacer.
     */
    private fun buildRedeemItems(cards: List<GiftCardRedeemItemModel>): List<ApplicableGiftCardBaseAdapterModel> {
        val redeemItems = mutableListOf<ApplicableGiftCardBaseAdapterModel>()
        if (cards.isEmpty()) {
            return redeemItems
        }

        redeemItems.add(ApplicableGiftCardBaseAdapterModel.Divider)

        cards.forEach { item ->
            redeemItems.add(ApplicableGiftCardBaseAdapterModel.RedeemCard(item))
            redeemItems.add(ApplicableGiftCardBaseAdapterModel.Divider)
        }
        if (showFooter)
            redeemItems.add(ApplicableGiftCardBaseAdapterModel.Footer)

        redeemItems.add(ApplicableGiftCardBaseAdapterModel.EndSpacer)
        return redeemItems
    }

    /**
     * Unlike redeem items, the last card has no trailing divider and there is never a footer.
     * Three cards give Divider, GiftCard, Divider, GiftCard, Divider, GiftCard, EndSpacer. Empty
     * input gives an empty list.
     */
    private fun buildGiftCardItems(cards: List<GiftCardItemModel>): List<ApplicableGiftCardBaseAdapterModel> {
        val giftCardItems = mutableListOf<ApplicableGiftCardBaseAdapterModel>()
        if (cards.isEmpty()) {
            return giftCardItems
        }

        giftCardItems.add(ApplicableGiftCardBaseAdapterModel.Divider)
        cards.forEachIndexed { index, item ->
            giftCardItems.add(ApplicableGiftCardBaseAdapterModel.GiftCard(item))
            if (index != cards.size - 1) {
                giftCardItems.add(ApplicableGiftCardBaseAdapterModel.Divider)
            }
        }
        giftCardItems.add(ApplicableGiftCardBaseAdapterModel.EndSpacer)
        return giftCardItems
    }

    private fun fetchCards() {
        loadingLiveData.value = true
        // When no user is logged in, the literal string "null" is sent as the user id.
        val requestBuilder = NetworkRequest.Builder()
                .endpoint(ApplicableGiftCardsEndpoint())
                .headers(UCSingleton.getInstance().headers)
                .params(ApplicableGiftCardsParams(
                        "all",
                        loginUtil.userId() ?: "null",
                        locationUtil.getCityKey(),
                        DimenUtils.screenWidth(),
                        DimenUtils.screenHeight(),
                        DimenUtils.screenDensity()
                ))
                .callback(callbackFor(this))
        requestBuilder.build().execute()
    }


    /**
     * The item lists keep their previous values, which are null if no response has succeeded yet.
     */
    private fun onFailure() {
        loadingLiveData.value = false
        statusLiveData.value = ResponseStatus.FAILURE
    }

    private fun onResponse(model: ApplicableGiftCardsResponseModel) {
        // A response without showFooter shows the footer. This must be assigned before
        // buildRedeemItems runs, because that method reads it.
        showFooter = model.showFooter ?: true
        giftCardItems = buildGiftCardItems(model.data.giftCardItems)
        redeemItems = buildRedeemItems(model.data.redeemItems)
        loadingLiveData.value = false
        // loading is set at once while SUCCESS is posted to the main thread, so observers can see
        // loading turn false before status changes. Both item lists are assigned before either.
        statusLiveData.postValue(ResponseStatus.SUCCESS)

        trackCardsLoaded()
    }

    private fun trackCardsLoaded() {
        analyticsHandler.sendEvent(
                AnalyticsTrigger.GiftCardsMyGiftCardsLoaded,
                AnalyticsProperties()
                        .putUserId(loginUtil.userId())
                        .setCityKey(locationUtil.getCityKey()))
    }

    fun trackStartGifting() {
        analyticsHandler.sendEvent(
                AnalyticsTrigger.GiftCardsStartGiftingClicked,
                AnalyticsProperties()
                        .putUserId(loginUtil.userId())
                        .setCityKey(locationUtil.getCityKey()))
    }

    fun trackRedeemClicked(giftCardId: String) {
        analyticsHandler.sendEvent(
                AnalyticsTrigger.GiftCardsRedeemClicked,
                AnalyticsProperties()
                        .setEventValue(giftCardId)
                        .putUserId(loginUtil.userId())
                        .setCityKey(locationUtil.getCityKey()))
    }

    fun trackRegisterCtaClicked() {
       analyticsHandler.sendEvent(
                        AnalyticsTrigger.GiftCardsRegisterCtaClicked,
                        AnalyticsProperties()
                                .putPageName("gift_cards")
                                .putPageCategory("my_gift_cards")
                                .putUserId(loginUtil.userId())
                                .setCityKey(locationUtil.getCityKey()))

    }

    fun trackRegisterFailure(eventValue: String) {
        analyticsHandler.sendEvent(
                        AnalyticsTrigger.GiftCardsRegisterFailure,
                        AnalyticsProperties()
                                .putPageName("gift_cards")
                                .putPageCategory("my_gift_cards")
                                .putUserId(loginUtil.userId())
                                .setCityKey(locationUtil.getCityKey())
                                .setEventValue(eventValue))
    }

    fun trackRegisterSuccess(eventValue: String) {
        analyticsHandler.sendEvent(
                        AnalyticsTrigger.GiftCardsRegisterSuccess,
                        AnalyticsProperties()
                                .putPageName("gift_cards")
                                .putPageCategory("my_gift_cards")
                                .putUserId(loginUtil.userId())
                                .setCityKey(locationUtil.getCityKey())
                                .setEventValue(eventValue))
    }

    companion object {

        // Passes the request result on only while the view model is still referenced
        private class ResponseCallback(viewModel: SentReceivedCardsViewModel, obj: Any?)
            : WeakResponseCallback<SentReceivedCardsViewModel, ApplicableGiftCardsResponseModel>(obj) {

            override fun onSuccess(responseModel: ApplicableGiftCardsResponseModel) {
                weakReference().get()?.also { target ->
                    target.onResponse(responseModel)
                }
            }


            override fun onError(errorModel: ErrorModel) {
                weakReference().get()?.also { target ->
                    target.onFailure()
                }
            }
        }

        /**
         * The view model goes in as obj. onSuccess and onError reach it only through
         * weakReference().get() and do nothing when that returns null.
         */
        private fun callbackFor(viewModel: SentReceivedCardsViewModel): WeakResponseCallback<SentReceivedCardsViewModel, ApplicableGiftCardsResponseModel> =
                ResponseCallback(viewModel, viewModel)


    }

    class ViewModelFactory(private var analyticsHandler: AnalyticsHandler,
                           private var loginUtil: LoginUtil,
                           private var locationUtil: LocationUtil) : ViewModelProvider.NewInstanceFactory() {


        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This always builds a SentReceivedCardsViewModel, whatever modelClass asks for, so
            // the cast is unchecked.
            return SentReceivedCardsViewModel(analyticsHandler, loginUtil, locationUtil) as T
        }

    }


}
