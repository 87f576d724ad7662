/*
 * Wraps a response callback so the wrapper holds it only weakly. Once the original callback has
 * been garbage collected, onSuccess and onError calls do nothing. Callers must keep their own
 * strong reference for results to arrive.
 */
package com.welbevia.welbevia.ucshared.models.postbox

import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import java.lang.ref.WeakReference

object WeakCallbackWrapper {

    fun <T> wrapWeak(listener: ResponseCallback<T>): ResponseCallback<T> {
        return WeakCallbackListener(WeakReference(listener))
    }

    private class WeakCallbackListener<T> constructor(
        private val reference: WeakReference<ResponseCallback<T>>
    ) : ResponseCallback<T> {

        override fun onError(errorModel: ResponseErrorModel) {
            reference.get()?.onError(errorModel)
        }

        override fun onSuccess(responseModel: T) {
            reference.get()?.onSuccess(responseModel)
        }
    }
}
