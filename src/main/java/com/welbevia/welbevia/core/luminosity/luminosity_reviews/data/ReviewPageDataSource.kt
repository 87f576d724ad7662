/*
 * Loads review pages keyed by page number for the paged list. loadInitial serves the preloaded
 * reviews as page 0 when there are any and otherwise requests page 0. loadAfter requests the page
 * given in params.key, and each reply gives the next key as the current key plus one. Both loads
 * post to afterState, and loadInitial also posts to initialState, for the progress and retry row.
 * On error a load stores itself in pendingRetry, so a retry reruns it; success or completion
 * clears it.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews.data

import androidx.paging.PageKeyedDataSource
import com.welbevia.welbevia.core.common.util.pagination.ListNetworkManager.ListCallback
import com.welbevia.welbevia.core.common.util.pagination.NetworkState
import com.welbevia.welbevia.core.common.util.pagination.PagedListDataSource
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewData
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewListResponseModel
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.common.RequestType
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager

/**
 * getRequestObjectPage turns a page key into a ReviewList request carrying the shared request
 * headers; the key must be an Int or the cast throws.
 */
class ReviewPageDataSource(private var reviews: ArrayList<ReviewData>, private val cityKey: String, private val categoryKey: String) :
    PagedListDataSource<ReviewData, ReviewListResponseModel>(
        getRequestObjectPage = {
            UcCommonRequestModel.Builder<ReviewListResponseModel>()
                .withRequestContract(RequestContract.ReviewList())
                .setBody(buildRequest(pageNumber = it as Int, cityKey = cityKey, categoryKey = categoryKey))
                .setHeaders(RequestManager.getInstance().headers)
        },
        event = RequestType.ALL_REVIEWS) {

    // The request holds its ReviewListCallback only weakly (ListNetworkManager); the page's load keeps it.
    private var runningLoad: ReviewListCallback? = null

    // Serve the initial reviews if there are any, otherwise fetch the first page from the server
    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, ReviewData>) {
        super.loadInitial(params, callback)
        val initialKey = 0
        if (reviews.isNotEmpty()) {
            afterState.postValue(NetworkState.success())
            initialState.postValue(NetworkState.success())
            // Example: preloaded reviews become page 0, so the first loadAfter asks for page 1.
            val nextPageKey = initialKey + 1
            callback.onResult(reviews, initialKey, nextPageKey)
        } else {
            // A later load replaces runningLoad, so only the newest callback is kept.
            runningLoad = ReviewListCallback(object : ListCallback<ReviewListResponseModel> {
                override fun onData(data: ReviewListResponseModel) {
                    if (event != event) return
                    pendingRetry = null
                    afterState.postValue(NetworkState.success())
                    initialState.postValue(NetworkState.success())
                    val nextPageKey = initialKey + 1
                    // The !! holds because ReviewListCallback calls onData only when reviews is
                    // non-null.
                    callback.onResult(data.reviews!!, initialKey, nextPageKey)
                }

                // A reply without reviews still clears the retry and marks both states as
                // successful.
                override fun onComplete() {
                    if (event != event) return
                    pendingRetry = null
                    afterState.postValue(NetworkState.success())
                    initialState.postValue(NetworkState.success())
                }

                override fun onError(errorMessage: String?) {
                    if (event != event) return
                    // The retry reruns this same load with the original params and callback.
                    pendingRetry = { loadInitial(params, callback) }
                    val error = NetworkState.failed(errorMessage)
                    afterState.postValue(error)
                    initialState.postValue(error)
                }
            }).also { it.executeRequest(getRequestObjectPage(initialKey)) }
        }
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, ReviewData>) {
        super.loadAfter(params, callback)

        runningLoad = ReviewListCallback(object : ListCallback<ReviewListResponseModel> {
            override fun onData(data: ReviewListResponseModel) {
                if (event != event) return
                pendingRetry = null
                afterState.postValue(NetworkState.success())
                // Example: a reply for key 3 passes on 4 as the next key.
                callback.onResult(data.reviews!!, params.key + 1)
            }

            // A reply without reviews does not call onResult, so no further page key is passed on
            // from this load.
            override fun onComplete() {
                pendingRetry = null
                afterState.postValue(NetworkState.success())
            }

            override fun onError(errorMessage: String?) {
                if (event != event) return
                pendingRetry = { loadAfter(params, callback) }
                val error = NetworkState.failed(errorMessage)
                afterState.postValue(error)
            }
        }).also { it.executeRequest(getRequestObjectPage(params.key)) }
    }

}
