/*
 * Runs the search screen's backend query and exposes its outcome as LiveData. search posts
 * Loading, cancels any request still running, and then calls the categories search endpoint on the
 * IO dispatcher. A failed call or an unexpected response becomes Error. A good response becomes
 * Success with the predicted title, the list items built from the templates and the tracking data.
 * SearchBody and CategoriesSearch define the request's JSON body and its endpoint.
 */
package app.customer.modules.core.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customer.modules.shared.tracing.PageTracer
import com.google.gson.annotations.SerializedName
import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.core.homescreen.DiscoveryTemplateUtils
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.DiscoveryLocation
import com.welbevia.welbevia.core.search_v2.CategoriesSearchV2ResponseModel
import com.welbevia.welbevia.core.search_v2.SearchV2Tab
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel
import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Lets this package refer to the search v2 tab model by a shorter name.
 */
typealias SearchTab = SearchV2Tab

/**
 * Implemented by whatever clears the stored recent searches when the user taps the row's "clear".
 */
interface RecentSearchListener {
    fun onClearRecentSearchesClicked()
}

/**
 * The search screen's results: each query is sent to the categories search (the newest query
 * replaces one still running) and its templates are built into list items, as the category page does.
 */
class SearchViewModel : ViewModel() {

    /**
     * Every search passes through Loading and ends in exactly one of Error or Success, unless a
     * newer search cancels it first.
     */
    sealed class State {
        object Loading : State()
        object Error : State()
        data class Success(val headerTitle: String?, val searchItems: List<HomeScreenListItem>, val trackingData: TrackingData?) : State()
    }

    /**
     * Written only here; observers see the read-only searchState.
     */
    private val state = MutableLiveData<State>()
    val searchState: LiveData<State> = state
    /**
     * Holds the current request so that the next search can cancel it.
     */
    private var running: Job? = null

    /**
     * Must be called on the main thread, because the Loading state is set with setValue.
     */
    fun search(query: String, cityKey: String) {
        // Set synchronously, so observers show loading before the request starts.
        state.value = State.Loading
        // Cancelling means a slow earlier query cannot post its result over a newer one's.
        running?.cancel()
        running = viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                UcCommonRequestModel.Builder<CategoriesSearchV2ResponseModel>()
                    .withRequestContract(CategoriesSearch())
                    .setHeaders(RequestManager.getInstance().headers)
                    .setBody(SearchBody(query, cityKey, DiscoveryLocation(LocationUtilFacade.lat, LocationUtilFacade.long)))
                    .build()
                    .executeAsCoroutine()
            } catch (e: CancellationException) {
                // Rethrown so that a superseded search ends as cancelled instead of posting Error.
                throw e
            } catch (e: Exception) {
                // Any other failure, such as a network or parse error, falls through as a null
                // result and ends in Error.
                null
            }
            // A null model comes from a null result, a non-success ApiResult, or a response model
            // of another type.
            val model = (result as? ApiResult.SuccessResult)?.responseModel as? CategoriesSearchV2ResponseModel
            if (model == null) {
                state.postValue(State.Error)
                return@launch
            }
            // Started just before the templates are turned into list items.
            PageTracer.startTrace(PageTraceInfo.TRANSFORM)
            // Null templates give an empty item list, so an answer with no templates is still
            // Success, not Error. The header title is null when there is no predicted search.
            state.postValue(State.Success(model.predictedSearch?.title,
                DiscoveryTemplateUtils().buildHomeScreenItems(model.templates ?: emptyList()), model.trackingData))
        }
    }

    /**
     * The location comes from LocationUtilFacade at the moment of the request. The base model adds
     * the device id and the app version name and code.
     */
    class SearchBody(
        @SerializedName("query") val query: String,
        @SerializedName("city_key") val cityKey: String,
        @SerializedName("location") val location: DiscoveryLocation
    ) : BodyBaseModel(CodeUtil.getDeviceId(), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode())

    /**
     * Sent as an asynchronous POST to the secondary API base URL plus the homescreen search path.
     */
    class CategoriesSearch : RequestContractBaseModel<CategoriesSearchV2ResponseModel>() {
        override val identifier: String get() = PostboxRequestType.CATEGORIES_SEARCH.name
        override val responseClass: Class<CategoriesSearchV2ResponseModel> get() = CategoriesSearchV2ResponseModel::class.java
        override val url: String get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/homescreen/search"
        override val method: RequestMethod get() = RequestMethod.POST
        override val requestType: RequestType get() = RequestType.ASYNCHRONOUS
    }
}
