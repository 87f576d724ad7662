/*
 * Base class for network-backed list loaders. executeRequest attaches a fresh listener to the
 * request builder, then builds and executes the request. The listener holds the manager only
 * through a WeakReference. It forwards success and error to the abstract onSuccessResponse and
 * onErrorResponse, but only while the manager is still reachable; otherwise the response is
 * dropped. The ListCallback passed to the constructor is kept as a public property for reporting
 * data, errors and completion.
 */
package com.welbevia.welbevia.core.common.util.pagination

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import java.lang.ref.WeakReference

abstract class ListNetworkManager<T : ResponseBaseModel, R : RequestContractBaseModel<T>>(val callback: ListCallback<T>) {

    interface ListCallback<T> {
        fun onData(data: T)
        fun onError(msg: String?)
        fun onComplete()
    }

    //region Response listeners
    abstract fun onSuccessResponse(responseModel: T?)

    abstract fun onErrorResponse(errorModel: ResponseErrorModel)

    companion object {

        @JvmStatic
        fun <T : ResponseBaseModel, R : RequestContractBaseModel<T>> createListener(listNetworkManager: ListNetworkManager<T, R>): ResponseCallback<T> {
            // The weak reference keeps a pending request from holding the manager in memory.
            val reference = WeakReference(listNetworkManager)
            return WeakResponseListener(reference)
        }

        private class WeakResponseListener<T : ResponseBaseModel, R : RequestContractBaseModel<T>>(private val reference: WeakReference<ListNetworkManager<T, R>>) : ResponseCallback<T> {

            override fun onSuccess(responseModel: T) {
                val listNetworkManager = reference.get()
                // If the manager has been collected, get returns null and the response is ignored.
                listNetworkManager?.onSuccessResponse(responseModel)
            }

            override fun onError(errorModel: ResponseErrorModel) {
                val listNetworkManager = reference.get()
                listNetworkManager?.onErrorResponse(errorModel)
            }


        }


    }

    //endregion

    fun executeRequest(request: UcCommonRequestModel.Builder<T>) {
        request.setResponseListener(createListener(this)).build()
                .execute()
    }
}
