/*
 * Page-keyed paging source with Int keys that reports load progress through LiveData. loadInitial
 * posts running to both afterState and initialState, and loadAfter posts it only to afterState.
 * loadBefore does nothing, and none of the loads invoke its callback here. retry runs the stored
 * pendingRetry once on this source's own five-thread pool.
 */
package com.welbevia.welbevia.core.common.util.pagination

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.welbevia.welbevia.ucshared.common.RequestType
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import java.util.concurrent.Executors

abstract class PagedListDataSource<T, R>(val getRequestObjectPage: (Any) -> UcCommonRequestModel.Builder<R>,val event: RequestType) : PageKeyedDataSource<Int, T>(){


    var pendingRetry: (() -> Any)? = null

    fun retry() {
        // A null pendingRetry makes retry a no-op. The field is cleared before scheduling, so a
        // second retry call does not run the same action again.
        pendingRetry?.run {
            pendingRetry = null
            executor.execute { this.invoke() }
        }

    }

    /**
     * Each data source instance creates its own fixed pool of five threads.
     */
    val executor = Executors.newFixedThreadPool(5)


    val afterState: MutableLiveData<NetworkState> = MutableLiveData()
    val initialState: MutableLiveData<NetworkState> = MutableLiveData()


    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        // postValue works from a background thread and delivers the value on the main thread.
        afterState.postValue(NetworkState.running())
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
       //do nothing
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        afterState.postValue(NetworkState.running())
        initialState.postValue(NetworkState.running())

    }

}
