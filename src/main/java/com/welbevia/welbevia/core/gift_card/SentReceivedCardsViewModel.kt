/*
 * Loads the user's applicable gift cards, turns them into two flat lists of adapter rows for the
 * sent and received tabs, and sends analytics events for the gift-card screen. Construction calls
 * fetchCards, which sets loading and fires a network request; the request's weak callback later
 * routes to onResponse or onFailure. onResponse sets showFooter first, then builds giftCardItems
 * and redeemItems, clears loading and posts SUCCESS, so observers of status find both lists
 * already assigned. Every tracking method reads the current user id and city key from the injected
 * utilities at the moment it is called.
 */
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

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler.AnalyticsDispatcher as AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps as AnalyticsProperties
import platform.shared.app.main.endpoints.ApplicableGiftCardsEndpoint
import platform.shared.app.main.giftcards.params.ApplicableGiftCardsParams
import platform.shared.app.utils.callbacks.WeakResponseCallback
import lib.common.core.utils.DimenUtils
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl as LocationUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel as NetworkRequest
import com.welbevia.postoffice.client.ResponseErrorModel as ErrorModel
import engine.RequestManager as UCSingleton

class SentReceivedCardsViewModel(private val analyticsHandler: AnalyticsHandler,
                                 private val loginUtil: LoginUtil,
                                 private val locationUtil: LocationUtil) : ViewModel() {

    /**
     * Outcome of the latest fetch, published through status; status holds no value until the first
     * request completes.
     */
    enum class ResponseStatus{
        FAILURE,
        SUCCESS
    }

    /**
     * Both lists stay null until the first successful response; a failed first request leaves them
     * null and only sets FAILURE.
     */
    var giftCardItems : List<ApplicableGiftCardBaseAdapterModel>? = null
    var redeemItems : List<ApplicableGiftCardBaseAdapterModel>? = null

    /**
     * buildRedeemItems reads this to decide whether to add the RegisterCta row, so it must be set
     * before that list is built; changing it later does not rebuild redeemItems.
     */
    var showFooter = false

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val statusLiveData = MutableLiveData<ResponseStatus>()

    /**
     * Read-only views of the mutable holders, so only this class can change loading and status.
     */
    val loading: LiveData<Boolean>
        get() = loadingLiveData
    val status: LiveData<ResponseStatus>
        get() = statusLiveData
    val hasFooter : Boolean
        get() = showFooter


    /**
     * The fetch runs at construction; ViewModelProvider returns the same instance for the same
     * owner, so a recreated screen reuses the loaded lists instead of fetching again.
     */
    init {
        fetchCards()
    }

    /**
     * Empty input gives an empty list with no divider, footer or spacer. Every card gets a
     * trailing divider. Two cards with the footer on give LightDivider, ReceivedGiftCardItem,
     * LightDivider, ReceivedGiftCardItem, LightDivider, RegisterCta, HeavyDivider.
     */
    private fun buildRedeemItems(cards: List<GiftCardRedeemItemModel>): List<ApplicableGiftCardBaseAdapterModel> {
        val redeemItems = mutableListOf<ApplicableGiftCardBaseAdapterModel>()
        if (cards.isEmpty()) {
            return redeemItems
        }

        redeemItems.add(ApplicableGiftCardBaseAdapterModel.LightDivider)

        cards.forEach { item ->
            redeemItems.add(ApplicableGiftCardBaseAdapterModel.ReceivedGiftCardItem(item))
            redeemItems.add(ApplicableGiftCardBaseAdapterModel.LightDivider)
        }
        if (showFooter)
            redeemItems.add(ApplicableGiftCardBaseAdapterModel.RegisterCta)

        redeemItems.add(ApplicableGiftCardBaseAdapterModel.HeavyDivider)
        return redeemItems
    }

    /**
     * Unlike redeem items, the last card has no trailing divider and there is never a footer.
     * Three cards give LightDivider, SentGiftCardItem, LightDivider, SentGiftCardItem, LightDivider,
     * SentGiftCardItem, HeavyDivider. Empty
     * input gives an empty list.
     */
    private fun buildGiftCardItems(cards: List<GiftCardItemModel>): List<ApplicableGiftCardBaseAdapterModel> {
        val giftCardItems = mutableListOf<ApplicableGiftCardBaseAdapterModel>()
        if (cards.isEmpty()) {
            return giftCardItems
        }

        giftCardItems.add(ApplicableGiftCardBaseAdapterModel.LightDivider)
        cards.forEachIndexed { index, item ->
            giftCardItems.add(ApplicableGiftCardBaseAdapterModel.SentGiftCardItem(item))
            // No divider follows the last card, so HeavyDivider comes right after it; a single
            // card gives LightDivider, SentGiftCardItem, HeavyDivider.
            if (index != cards.size - 1) {
                giftCardItems.add(ApplicableGiftCardBaseAdapterModel.LightDivider)
            }
        }
        giftCardItems.add(ApplicableGiftCardBaseAdapterModel.HeavyDivider)
        return giftCardItems
    }

    /**
     * Can be called again to refetch; each call sets loading through setValue, which must happen
     * on the main thread, and attaches a fresh weak callback.
     */
    fun fetchCards() {
        loadingLiveData.value = true
        // The body carries a fixed scope string, the user id (or the text null when there is
        // none), the city key, and the screen width, height and density from DimenUtils.
        val requestBuilder = NetworkRequest.Builder<ApplicableGiftCardsResponseModel>()
                .withRequestContract(ApplicableGiftCardsEndpoint())
                .setHeaders(UCSingleton.getInstance().headers)
                .setBody(ApplicableGiftCardsParams(
                        "all",
                        loginUtil.getUserId() ?: "null",
                        locationUtil.cityKey,
                        DimenUtils.getScreenWidth(),
                        DimenUtils.getScreenHeight(),
                        DimenUtils.getScreenDensity()
                ))
                .setResponseListener(callbackFor(this))
        requestBuilder.build().execute()
    }


    /**
     * Leaves giftCardItems and redeemItems untouched, so a failed refetch after an earlier success
     * keeps the old rows while status reads FAILURE.
     */
    private fun onFailure() {
        loadingLiveData.value = false
        statusLiveData.value = ResponseStatus.FAILURE
    }

    private fun onResponse(model: ApplicableGiftCardsResponseModel) {
        // A missing isRegistrationEnabled counts as enabled, so the footer shows unless the server
        // sends false; this assignment must come before buildRedeemItems.
        showFooter = model.isRegistrationEnabled ?: true
        // A missing giftCards object or a missing list becomes an empty list, which the builders
        // turn into an empty row list rather than null.
        giftCardItems = buildGiftCardItems(model.giftCards?.giftCardItems.orEmpty())
        redeemItems = buildRedeemItems(model.giftCards?.redeemItems.orEmpty())
        loadingLiveData.value = false
        // Loading is cleared at once with setValue, while SUCCESS is posted to the main thread, so
        // observers see loading become false before the success status arrives.
        statusLiveData.postValue(ResponseStatus.SUCCESS)

        trackCardsLoaded()
    }

    /**
     * Sent after each successful load, carrying the user id and city key as they are at that
     * moment.
     */
    private fun trackCardsLoaded() {
        analyticsHandler.send(
                AnalyticsTrigger.GiftCardsMyGiftCardsLoaded,
                AnalyticsProperties()
                        .setCustomerId(loginUtil.getUserId())
                        .setCityKey(locationUtil.cityKey))
    }

    fun trackStartGifting() {
        analyticsHandler.send(
                AnalyticsTrigger.GiftCardsStartGiftingClicked,
                AnalyticsProperties()
                        .setCustomerId(loginUtil.getUserId())
                        .setCityKey(locationUtil.cityKey))
    }

    /**
     * The gift card id is sent as the event value.
     */
    fun trackRedeemClicked(giftCardId: String) {
        analyticsHandler.send(
                AnalyticsTrigger.GiftCardsRedeemClicked,
                AnalyticsProperties()
                        .setEventValue(giftCardId)
                        .setCustomerId(loginUtil.getUserId())
                        .setCityKey(locationUtil.cityKey))
    }

    /**
     * All three register events carry page gift_cards and section my_gift_cards; the failure and
     * success events also pass the caller's eventValue on unchanged.
     */
    fun trackRegisterCtaClicked() {
       analyticsHandler.send(
                        AnalyticsTrigger.GiftCardsRegisterCtaClicked,
                        AnalyticsProperties()
                                .setEventPage("gift_cards")
                                .setEventSection("my_gift_cards")
                                .setCustomerId(loginUtil.getUserId())
                                .setCityKey(locationUtil.cityKey))

    }

    fun trackRegisterFailure(eventValue: String) {
        analyticsHandler.send(
                        AnalyticsTrigger.GiftCardsRegisterFailure,
                        AnalyticsProperties()
                                .setEventPage("gift_cards")
                                .setEventSection("my_gift_cards")
                                .setCustomerId(loginUtil.getUserId())
                                .setCityKey(locationUtil.cityKey)
                                .setEventValue(eventValue))
    }

    fun trackRegisterSuccess(eventValue: String) {
        analyticsHandler.send(
                        AnalyticsTrigger.GiftCardsRegisterSuccess,
                        AnalyticsProperties()
                                .setEventPage("gift_cards")
                                .setEventSection("my_gift_cards")
                                .setCustomerId(loginUtil.getUserId())
                                .setCityKey(locationUtil.cityKey)
                                .setEventValue(eventValue))
    }

    companion object {

        // Passes the request result on only while the view model is still referenced
        private class ResponseCallback(viewModel: SentReceivedCardsViewModel, obj: Any?)
            : WeakResponseCallback<SentReceivedCardsViewModel, ApplicableGiftCardsResponseModel>(obj) {

            /**
             * Once the view model is gone, get() returns null and the response is dropped, so
             * nothing updates the LiveData of a discarded instance.
             */
            override fun onSuccess(responseModel: ApplicableGiftCardsResponseModel) {
                weakReference().get()?.also { target ->
                    target.onResponse(responseModel)
                }
            }


            /**
             * Every error leads to onFailure; no detail from the ErrorModel is passed on.
             */
            override fun onError(errorModel: ErrorModel) {
                weakReference().get()?.also { target ->
                    target.onFailure()
                }
            }
        }

        /**
         * Builds the callback that fetchCards attaches to each request, with the view model as the
         * weakly held target.
         */
        private fun callbackFor(viewModel: SentReceivedCardsViewModel): WeakResponseCallback<SentReceivedCardsViewModel, ApplicableGiftCardsResponseModel> =
                ResponseCallback(viewModel, viewModel)


    }

    class ViewModelFactory(private var analyticsHandler: AnalyticsHandler,
                           private var loginUtil: LoginUtil,
                           private var locationUtil: LocationUtil) : ViewModelProvider.NewInstanceFactory() {


        /**
         * Returns a new SentReceivedCardsViewModel built from the three held dependencies,
         * whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SentReceivedCardsViewModel(analyticsHandler, loginUtil, locationUtil) as T
        }

    }


}
