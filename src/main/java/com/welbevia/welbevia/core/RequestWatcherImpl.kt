/*
 * Does the same performance tracing as the Kryo watcher, but for the Request2 client, whose
 * contract is read through mRequestContract. The trace key is API_LOAD, then the identifier, then
 * the request hashCode. This keeps the start and end events of one request object under one trace
 * name. All work is launched on the IO dispatcher. Only the start path catches exceptions.
 */
package com.welbevia.welbevia.core

import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.PerformanceType
import com.welbevia.postoffice.client.Request2 as Request
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper
import com.welbevia.welbevia.ucshared.CodeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RequestWatcherImpl : RequestWatcher {
  override fun <T> onRequestStarted(request: Request<T>) {
    GlobalScope.launch(Dispatchers.IO) {
      try {
        val internalTraceName =
            "${PerformanceType.API_LOAD}_${request.mRequestContract.identifier}_${request.hashCode()}"
        // The trace is tagged with whichever screen is current when the coroutine runs, plus a URL
        // trimmed according to the request identifier.
        PerformanceWrapper.logPageLoad(
            internalTraceName,
            ScreenTracker.currentScreen.value,
            CodeUtil.trimUrlBasedOnRequestIdentifier(
                request.mRequestContract.identifier, request.mRequestContract.url))
        PerformanceWrapper.markTrace(internalTraceName, internalTraceName)
      } catch (e: Exception) {
        // Not throwing any exception here
      }
    }
  }

  override fun <T> onRequestSucceeded(request: Request<T>, payload: String?) {
    GlobalScope.launch(Dispatchers.IO) {
      val internalTraceName =
          "${PerformanceType.API_LOAD}_${request.mRequestContract.identifier}_${request.hashCode()}"

      // A null payload yields 0. Otherwise the size is the UTF-8 byte length of the body.
      var payloadSizeInBytes: Int = payload?.toByteArray()?.size ?: 0
      PerformanceWrapper.logAttribute(internalTraceName, "payload", "$payloadSizeInBytes")
      PerformanceWrapper.logAttribute(internalTraceName, "event_value", "200")

      PerformanceWrapper.startTrace(internalTraceName)
    }
  }

  override fun <T> onRequestFailed(request: Request<T>, payload: String?, errorCode: Int) {
    GlobalScope.launch(Dispatchers.IO) {
      val internalTraceName =
          "${PerformanceType.API_LOAD}_${request.mRequestContract.identifier}_${request.hashCode()}"

      var payloadSizeInBytes: Int = payload?.toByteArray()?.size ?: 0
      PerformanceWrapper.logAttribute(internalTraceName, "payload", "$payloadSizeInBytes")
      // Failures log the client's error code as the event value, where success always logs "200".
      PerformanceWrapper.logAttribute(internalTraceName, "event_value", "$errorCode")
      PerformanceWrapper.startTrace(internalTraceName)
    }
  }
}
