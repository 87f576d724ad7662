/*
 * Starts and stops Firebase Performance traces by key and reports each start and stop to
 * UcSharedModuleInteractor. Running traces are kept in a map by trace key, so a stop only finds a
 * trace that was started under the identical key. App traces use the AppTraceName value as both
 * name and key. Page traces add the current screen name to the key, which ties the start and the
 * stop to the same screen.
 */
package com.welbevia.welbevia.ucshared.common

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor

class UcPerfEventsTrackerWrapper {
    companion object {

        /**
         * Insertion-ordered map from trace key to running trace; an entry is removed on stop or
         * replaced by a new start under the same key.
         */
        private val activeTraces: LinkedHashMap<String, Trace>? = LinkedHashMap()

        private fun createAndStartTrace(
            traceName: String,
            traceKey: String,
            attributes: HashMap<String, String>? = null
        ) {
            val trace = FirebasePerformance.getInstance()
                .newTrace(traceName)
            if (CodeUtil.isMapNotEmpty(attributes)) {
                attributes?.forEach { (key, value) ->
                    trace.putAttribute(key, value)
                }
            }
            // Starting a key that is already running replaces the map entry; the earlier Trace
            // object is not stopped here and can no longer be reached by stopTrace.
            if (activeTraces != null && activeTraces.containsKey(traceKey)){
                activeTraces.remove(traceKey)
            }
            activeTraces?.put(traceKey, trace)
            trace.start()
            UcSharedModuleInteractor
                .logPerformanceTrace(
                    traceName,
                    UcSharedModuleInteractor.getCurrentScreenName(),
                    traceKey,
                    attributes
                )
        }

        private fun stopTrace(traceKey: String) {
            val trace = activeTraces?.get(traceKey)
            trace?.stop()
            trace?.let { activeTraces?.remove(traceKey) }
            // The interactor is told to stop even when no trace exists for the key.
            UcSharedModuleInteractor.stopPerformanceTrace(
                traceKey
            )
        }

        @JvmStatic
        fun startAppTrace(appTraceInfo: AppTraceName) {
            createAndStartTrace(appTraceInfo.value, appTraceInfo.value)
        }

        @JvmStatic
        fun startPageTrace(pageTraceInfo: PageTraceName, attributes: HashMap<String, String>? = null) {
            // Copies the caller's attributes so that the PAGE_NAME entry added below leaves the
            // caller's map unchanged.
            val pageAttributes = HashMap<String, String>()
            attributes?.let {
                pageAttributes.putAll(attributes)
            }
            val usInteractor = UcSharedModuleInteractor
            pageAttributes[NetworkTraceAttribute.PAGE_NAME.value] = usInteractor.getCurrentScreenName()
            // For example, INIT on screen Home gives the key INIT_PAGE_NAME_Home. stopPageTrace
            // rebuilds the key the same way, so the screen must not change between start and stop.
            val traceKey = pageTraceInfo.name + "_" + NetworkTraceAttribute.PAGE_NAME.value + "_" + usInteractor.getCurrentScreenName()
            // The trace is named by the constant name, for example INIT rather than PAGE_INIT.
            createAndStartTrace(pageTraceInfo.name, traceKey, pageAttributes)
        }

        @JvmStatic
        fun stopAppTrace(appTraceInfo: AppTraceName) {
            // Uses name while startAppTrace uses value; the keys agree because every AppTraceName
            // value equals its name.
            stopTrace(appTraceInfo.name)
        }

        @JvmStatic
        fun stopPageTrace(pageTraceInfo: PageTraceName) {
            val traceKey = pageTraceInfo.name + "_" + NetworkTraceAttribute.PAGE_NAME.value + "_" + UcSharedModuleInteractor.getCurrentScreenName()
            stopTrace(traceKey)
        }
    }
}
