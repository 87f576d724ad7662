/*
 * Drives the home screen's network data. Each public load checks connectivity (and login, for
 * bookings and help-center chats), builds a request with the default headers and executes it.
 * Responses come back through callback holders made in the companion object, which forward to
 * private handlers only while their reference still yields this view model. Those handlers publish
 * results as state objects on private MutableLiveData fields, exposed read-only through LiveData
 * getters. A successful home response also fills the tracking data, subscription details, category
 * map and span count. The location handlers mark the location fetch done and, unless the location
 * was already updated, reload the home, bookings and chat data.
 */
package com.welbevia.welbevia.core.homescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.postoffice.client.RequestPriority
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.CategoriesDataManager
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.homescreen.postoffice.DiscoveryLocation
import com.welbevia.welbevia.core.homescreen.postoffice.DismissHomeScreenWidgetRequestModel
import com.welbevia.welbevia.core.homescreen.postoffice.HomeScreenRequestModel
import com.welbevia.welbevia.core.homescreen.postoffice.request.HelpCenterActiveChatsRequestBody
import com.welbevia.welbevia.core.homescreen.postoffice.request.HelpCenterActiveChatsState
import com.welbevia.welbevia.core.homescreen.postoffice.request.PreRequestPendingCartRequestBody
import com.welbevia.welbevia.core.homescreen.postoffice.request.PreRequestPendingCartState
import com.welbevia.welbevia.core.homescreen.postoffice.response.AgentType
import com.welbevia.welbevia.core.homescreen.postoffice.response.BookingsStatusResponseModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category
import com.welbevia.welbevia.core.homescreen.postoffice.response.HelpCenterActiveChatsResponseModel
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenResponseModel
import com.welbevia.welbevia.core.homescreen.postoffice.response.PreRequestPendingCartResponse
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.location.LocationProvider
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import engine.RequestManager
import org.json.JSONObject

/**
 * Takes the location provider from its creator; its city key and coordinates are read at each home
 * request rather than stored here.
 */
class HomeScreenViewModel(val locationUtil: LocationProvider) : ViewModel() {
    /**
     * One instance serves both building the template items and computing the column LCM, so both
     * calls in onHomeScreenResponseSuccess work on the same object.
     */
    val discoveryTemplateUtils: DiscoveryTemplateUtils = DiscoveryTemplateUtils()
    /**
     * Home templates state: Loading while a request runs, Success with the built items, or Failure
     * when offline or on error; it holds no value until the first call.
     */
    private val _homescreenNetworkStatus: MutableLiveData<TemplatesState> = MutableLiveData()
    /**
     * Only ever set to true, by either location handler; false is never posted, so observers get
     * nothing until one of those handlers runs.
     */
    private val _homescreenLocationFetchStatus: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Bookings widget state; its Loading value also serves as the guard against starting a second
     * bookings request.
     */
    private val _bookingsResponseNetworkStatus: MutableLiveData<BookingsStatusState> =
        MutableLiveData()
    /**
     * Help-center chat state; as with bookings, Loading blocks a second request until Success or
     * Error replaces it.
     */
    private val _helpCenterActiveChatsNetworkStatus: MutableLiveData<HelpCenterActiveChatsState> =
        MutableLiveData()
    /**
     * Pending-cart state; an offline call sets it to Idle rather than Error.
     */
    private val _preRequestPendingCartNetworkStatus: MutableLiveData<PreRequestPendingCartState> =
        MutableLiveData()
    /**
     * Holds 9 until the first successful home screen response replaces it with
     * discoveryTemplateUtils.getColumnsLcm().
     */
    private val _maxSpanCount: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 9 }

    /**
     * Keyed by each category's key name; stays null until a home response carries a category list,
     * and keeps its last value when a later response has none.
     */
    var categoriesHashMap: HashMap<String, Category>? = null

    /**
     * Overwritten from the trackingData of each successful home response.
     */
    var homescreenTrackingData: TrackingData? = null

    /**
     * Overwritten from the subscriptionDetailsModel of each successful home response, including
     * with null.
     */
    var subscriptionDetailModel: SubscriptionDetailsModel? = null

    /**
     * Offline, this publishes Failure and sends nothing. Otherwise it publishes Loading before the
     * request goes out. The body carries the city key and coordinates read from locationUtil at
     * call time, plus the device id and the app version name and code.
     */
    fun getHomeScreenData() {
        if (DefaultNetworkChecker.isConnected()) {
            _homescreenNetworkStatus.value = TemplatesState.Loading
            // This is the only request built here that is given IMMEDIATE priority.
            val requestModel = UcCommonRequestModel.Builder<HomeScreenResponseModel>()
                .withRequestContract(RequestContract.HomeScreen())
                .setExposedBody(
                    HomeScreenRequestModel(
                        locationUtil.cityKey,
                        DiscoveryLocation(locationUtil.lat, locationUtil.long),
                        CodeUtil.getDeviceId(UcSharedApplication.appContext),
                        CodeUtil.getAppVersionName(),
                        CodeUtil.getAppVersionCode()
                    )
                )
                .setHeaders(RequestManager.getInstance().defaultHeaders)
                .setResponseListener(Companion.homeScreenCallback(this))
                .setRequestPriority(RequestPriority.IMMEDIATE)
                .build()
            requestModel.execute()
        } else {
            _homescreenNetworkStatus.value = TemplatesState.Failure
        }
    }

    val homescreenLocationFetchStatus: LiveData<Boolean>
        get() = _homescreenLocationFetchStatus

    val homescreenNetworkStatus: LiveData<TemplatesState>
        get() = _homescreenNetworkStatus

    val maxSpanCount: LiveData<Int>
        get() = _maxSpanCount

    /**
     * Unlike the other loads, an offline call resets the state to Idle instead of reporting an
     * error, and no login check is made.
     */
    fun getPreRequestIdForPendingCart(preRequestId: String) {
        if (DefaultNetworkChecker.isConnected()) {
            _preRequestPendingCartNetworkStatus.value = PreRequestPendingCartState.Loading
            val requestModel = UcCommonRequestModel.Builder<PreRequestPendingCartResponse>()
                .withRequestContract(RequestContract.PreRequestPendingCart())
                .setHeaders(RequestManager.getInstance().defaultHeaders)
                .setBody(PreRequestPendingCartRequestBody(preRequestId))
                .setResponseListener(Companion.preRequestPendingCartCallback(this))
                .build()
            requestModel.execute()
        } else {
            _preRequestPendingCartNetworkStatus.value = PreRequestPendingCartState.Idle
        }
    }

    val preRequestPendingCartNetworkStatus: LiveData<PreRequestPendingCartState>
        get() = _preRequestPendingCartNetworkStatus

    /**
     * Sends the dismissal without a response listener, so neither success nor failure reaches this
     * view model; an offline call does nothing at all.
     */
    fun getDismissHomeScreenWidget(type: String, widgetId: String?) {
        if (DefaultNetworkChecker.isConnected()) {
            val requestModel = UcCommonRequestModel.Builder<ResponseBaseModel>()
                .withRequestContract(RequestContract.DismissHomeScreenWidget())
                .setExposedBody(
                    DismissHomeScreenWidgetRequestModel(
                        type,
                        widgetId,
                        CodeUtil.getDeviceId(UcSharedApplication.appContext),
                        CodeUtil.getAppVersionName(),
                        CodeUtil.getAppVersionCode()
                    )
                )
                .setHeaders(RequestManager.getInstance().defaultHeaders)
                .build()
            requestModel.execute()
        }
    }

    val helpCenterActiveChats: LiveData<HelpCenterActiveChatsState>
        get() = _helpCenterActiveChatsNetworkStatus

    /**
     * Does nothing while the user is logged out, leaving the last published state in place.
     */
    fun getHelpCenterActiveChatsData() {
        if (LoginUtilImpl.isUserLoggedIn()) {
            // A call while a request is already running, or without network, reports an error
            if (DefaultNetworkChecker.isConnected() && _helpCenterActiveChatsNetworkStatus.value != HelpCenterActiveChatsState.Loading) {
                _helpCenterActiveChatsNetworkStatus.value = HelpCenterActiveChatsState.Loading
                val requestModel = UcCommonRequestModel.Builder<HelpCenterActiveChatsResponseModel>()
                    .withRequestContract(RequestContract.GetHelpCenterChatWidget())
                    .setBody(HelpCenterActiveChatsRequestBody(AgentType.CUSTOMER_AGENT.key))
                    .setHeaders(RequestManager.getInstance().defaultHeaders)
                    .setResponseListener(Companion.helpCenterActiveChatsCallback(this))
                    .build()
                requestModel.execute()
            } else {
                _helpCenterActiveChatsNetworkStatus.value = HelpCenterActiveChatsState.Error
            }
        }
    }

    /**
     * Uses the same login and Loading guards as the chat load; the request body is an empty JSON
     * object.
     */
    fun getBookingsStatusData() {
        if (LoginUtilImpl.isUserLoggedIn()) {
            // A call while a request is already running, or without network, reports a failure
            if (DefaultNetworkChecker.isConnected() && _bookingsResponseNetworkStatus.value != BookingsStatusState.Loading) {
                _bookingsResponseNetworkStatus.value = BookingsStatusState.Loading
                val requestModel = UcCommonRequestModel.Builder<BookingsStatusResponseModel>()
                    .withRequestContract(RequestContract.GetHomeScreenWidget())
                    .setBodyJson(JSONObject())
                    .setHeaders(RequestManager.getInstance().defaultHeaders)
                    .setResponseListener(Companion.bookingsStatusCallback(this))
                    .build()
                requestModel.execute()
            } else {
                _bookingsResponseNetworkStatus.value = BookingsStatusState.Failure
            }
        }
    }

    val bookingsResponseNetworkStatus: LiveData<BookingsStatusState>
        get() = _bookingsResponseNetworkStatus

    /**
     * Acts only on a Success state. It clears the blocker widget on the held model in place, then
     * reassigns the same state object so LiveData dispatches it again and observers redraw without
     * the blocker. Any other state is left untouched.
     */
    fun removeBlockerSheet() {
        val state = _bookingsResponseNetworkStatus.value
        if (state is BookingsStatusState.Success) {
            state.bookingsStatusResponseModel.setBlockerWidget(null)
            _bookingsResponseNetworkStatus.value = state
        }
    }

    /**
     * Reached only through bookingsStatusCallback; replacing Loading with Success lifts the guard
     * so the next bookings load can run. Assigning value requires the main thread, so the callback
     * must be delivered there.
     */
    private fun onBookingsStatusResponseSuccess(bookingsStatusResponseModel: BookingsStatusResponseModel) {
        _bookingsResponseNetworkStatus.value =
            BookingsStatusState.Success(bookingsStatusResponseModel)
    }

    /**
     * Replacing Loading with Failure also lifts the guard, so a failed load can be retried.
     */
    private fun onBookingsStatusResponseFailure() {
        _bookingsResponseNetworkStatus.value = BookingsStatusState.Failure
    }

    /**
     * Reached only through helpCenterActiveChatsCallback; Success replaces Loading and allows the
     * next chat request.
     */
    private fun onHelpCenterActiveChatsResponseSuccess(helpCenterActiveChatsResponseModel: HelpCenterActiveChatsResponseModel) {
        _helpCenterActiveChatsNetworkStatus.value =
            HelpCenterActiveChatsState.Success(helpCenterActiveChatsResponseModel)
    }

    /**
     * Error replaces Loading, so a later call can retry the chat request.
     */
    private fun onHelpCenterActiveChatsResponseFailure() {
        _helpCenterActiveChatsNetworkStatus.value = HelpCenterActiveChatsState.Error
    }

    /**
     * Order matters here. The templates are built before getColumnsLcm is read from the same
     * utility. Success is posted before the span count, so observers of the templates run while
     * the previous span count (9 on the first load) is still published.
     */
    private fun onHomeScreenResponseSuccess(homeScreenResponseModel: HomeScreenResponseModel) {
        homescreenTrackingData = homeScreenResponseModel.trackingData
        subscriptionDetailModel = homeScreenResponseModel.subscriptionDetailsModel
        _homescreenNetworkStatus.value = TemplatesState.Success(
            discoveryTemplateUtils.buildHomeScreenItems(
                homeScreenResponseModel.homeScreenTemplates
            )
        )
        _maxSpanCount.value = discoveryTemplateUtils.getColumnsLcm()
        homescreenTrackingData = homeScreenResponseModel.trackingData

        // Passes the response's cjRevampEnabledCityCategories to the shared config, or null when
        // metaData is absent.
        ConfigUtil.getInstance()
            .saveCjEnabledCategories(homeScreenResponseModel.metaData?.cjRevampEnabledCityCategories)

        // Only a non-null list refreshes both the local map and the shared category store; a null
        // list leaves both as they were.
        homeScreenResponseModel.categoriesList?.let {
            categoriesHashMap =
                convertCategoriesListToHashMap(it)
            CategoriesDataManager.saveCategories(AppUtil.toCommonCategories(it))
        }
    }

    /**
     * Reached only through homeScreenCallback's onError; the span count and earlier fields keep
     * their last values.
     */
    private fun onHomeScreenResponseFailure() {
        _homescreenNetworkStatus.value = TemplatesState.Failure
    }

    /**
     * Sets the fetch status and reloads everything even though the location failed, so the home
     * request goes out with whatever city key and coordinates locationUtil still holds.
     */
    private fun onHomescreenLocationError() {
        _homescreenLocationFetchStatus.value = true
        getHomeScreenData()
        getBookingsStatusData()
        getHelpCenterActiveChatsData()
    }

    /**
     * When the location was already updated, only the fetch status changes and no request is sent.
     */
    private fun onHomescreenLocationSuccess(isLocationAlreadyUpdated: Boolean) {
        _homescreenLocationFetchStatus.value = true
        if (!isLocationAlreadyUpdated) {
            getHomeScreenData()
            getBookingsStatusData()
            getHelpCenterActiveChatsData()
        }
    }

    /**
     * A response without preRequestId is treated as Error. A missing category key or name becomes
     * an empty string; for example, an id with a null categoryName gives SUCCESS(id, key, "").
     */
    private fun preRequestPendingCartSuccess(response: PreRequestPendingCartResponse) {
        response.preRequestId?.let {
            _preRequestPendingCartNetworkStatus.value =
                PreRequestPendingCartState.SUCCESS(
                    it,
                    response.categoryKey.orEmpty(),
                    response.categoryName.orEmpty()
                )
        } ?: run {
            _preRequestPendingCartNetworkStatus.value = PreRequestPendingCartState.Error
        }
    }

    private fun preRequestPendingCartError() {
        _preRequestPendingCartNetworkStatus.value = PreRequestPendingCartState.Error
    }

    /**
     * Later categories with the same key name replace earlier ones; for example, two categories
     * both keyed "a" leave one entry holding the second. An empty list gives an empty map.
     */
    fun convertCategoriesListToHashMap(categories: ArrayList<Category>): HashMap<String, Category> {
        val hashMap = HashMap<String, Category>()
        for (category in categories) {
            hashMap.put(category.getKeyname(), category)
        }
        return hashMap
    }

    /**
     * Builds the response listeners. Each holder keeps the view model passed in and reaches it
     * through listenerRef, so a response is dropped when get() returns null. The
     * ResponseErrorModel details are never passed on to the handlers.
     */
    companion object {

        fun homeScreenCallback(model: HomeScreenViewModel): ResponseCallbackHolder<HomeScreenViewModel, HomeScreenResponseModel> {
            return object : ResponseCallbackHolder<HomeScreenViewModel, HomeScreenResponseModel>(
                model
            ) {
                override fun onSuccess(responseModel: HomeScreenResponseModel) {
                    listenerRef.get()?.onHomeScreenResponseSuccess(responseModel)
                }

                /**
                 * Every error, whatever its model, maps to the single Failure state.
                 */
                override fun onError(errorModel: ResponseErrorModel) {
                    listenerRef.get()?.onHomeScreenResponseFailure()
                }
            }
        }

        fun bookingsStatusCallback(model: HomeScreenViewModel): ResponseCallbackHolder<HomeScreenViewModel, BookingsStatusResponseModel> {
            return object :
                ResponseCallbackHolder<HomeScreenViewModel, BookingsStatusResponseModel>(model) {
                override fun onSuccess(responseModel: BookingsStatusResponseModel) {
                    listenerRef.get()?.onBookingsStatusResponseSuccess(responseModel)
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    listenerRef.get()?.onBookingsStatusResponseFailure()
                }
            }
        }

        fun helpCenterActiveChatsCallback(model: HomeScreenViewModel): ResponseCallbackHolder<HomeScreenViewModel, HelpCenterActiveChatsResponseModel> {
            return object :
                ResponseCallbackHolder<HomeScreenViewModel, HelpCenterActiveChatsResponseModel>(
                    model
                ) {
                override fun onSuccess(responseModel: HelpCenterActiveChatsResponseModel) {
                    listenerRef.get()?.onHelpCenterActiveChatsResponseSuccess(responseModel)
                }

                /**
                 * Any error lands as the Error state, which also releases the Loading guard.
                 */
                override fun onError(errorModel: ResponseErrorModel) {
                    listenerRef.get()?.onHelpCenterActiveChatsResponseFailure()
                }
            }
        }

        fun preRequestPendingCartCallback(model: HomeScreenViewModel): ResponseCallbackHolder<HomeScreenViewModel, PreRequestPendingCartResponse> {
            return object :
                ResponseCallbackHolder<HomeScreenViewModel, PreRequestPendingCartResponse>(model) {
                /**
                 * The null-id check happens in preRequestPendingCartSuccess, not here.
                 */
                override fun onSuccess(responseModel: PreRequestPendingCartResponse) {
                    listenerRef.get()?.preRequestPendingCartSuccess(responseModel)
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    listenerRef.get()?.preRequestPendingCartError()
                }
            }
        }
    }
}
