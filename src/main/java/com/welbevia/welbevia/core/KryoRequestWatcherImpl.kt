/*
 * Sends performance data for each API request handled by this client. Each callback runs as a
 * coroutine on the IO dispatcher, so the caller is never blocked. Every callback builds the same
 * trace name from API_LOAD, the request identifier and the request's hashCode, which ties the
 * start callback and the end callback of one request object to one trace. The start callback
 * records the page load and a mark. The success and failure callbacks add attributes and then call
 * startTrace.
 */
package com.welbevia.welbevia.core

import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.PerformanceType
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper
import com.welbevia.welbevia.ucshared.CodeUtil
import com.braderia.kryonet.postoffice.client.ApiRequest
import com.braderia.kryonet.postoffice.client.RequestWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class KryoRequestWatcherImpl : RequestWatcher {
  override fun <T> onRequestStarted(request: ApiRequest<T>) {
    GlobalScope.launch(Dispatchers.IO) {
      // Any exception while tracing is swallowed here, so a tracing failure cannot surface from
      // request start. The two end callbacks have no such guard.
      try {
        val internalTraceName =
            "${PerformanceType.API_LOAD}_${request.requestContract.identifier}_${request.hashCode()}"
        PerformanceWrapper.logPageLoad(
            internalTraceName,
            ScreenTracker.currentScreen.value,
            CodeUtil.trimUrlBasedOnRequestIdentifier(
                request.requestContract.identifier, request.requestContract.url))
        PerformanceWrapper.markTrace(internalTraceName, internalTraceName)
      } catch (e: Exception) {
        // Not throwing any exception here
      }
    }
  }

  override fun <T> onRequestSucceeded(request: ApiRequest<T>, payload: String?) {
    GlobalScope.launch(Dispatchers.IO) {
      val internalTraceName =
          "${PerformanceType.API_LOAD}_${request.requestContract.identifier}_${request.hashCode()}"

      // toByteArray encodes as UTF-8, so this counts bytes, not characters: "héllo" gives 6. A
      // null payload counts as 0.
      var payloadSizeInBytes: Int = payload?.toByteArray()?.size ?: 0
      PerformanceWrapper.logAttribute(internalTraceName, "payload", "$payloadSizeInBytes")
      // Success is always logged as "200", whatever status the server actually sent.
      PerformanceWrapper.logAttribute(internalTraceName, "event_value", "200")

      PerformanceWrapper.startTrace(internalTraceName)
    }
  }

  override fun <T> onRequestFailed(request: ApiRequest<T>, payload: String?, errorCode: Int) {
    GlobalScope.launch(Dispatchers.IO) {
      val internalTraceName =
          "${PerformanceType.API_LOAD}_${request.requestContract.identifier}_${request.hashCode()}"
      var payloadSizeInBytes: Int = payload?.toByteArray()?.size ?: 0
      PerformanceWrapper.logAttribute(internalTraceName, "payload", "$payloadSizeInBytes")
      PerformanceWrapper.logAttribute(internalTraceName, "event_value", "$errorCode")
      PerformanceWrapper.startTrace(internalTraceName)
    }
  }
}
