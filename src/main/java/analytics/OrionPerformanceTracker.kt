/*
 * Times app performance phases and reports each at most once as an analytics event. startTrace
 * stamps a start time into a per-event Metric held in a process-wide companion map; stopTrace
 * stamps the end and calls fireEvent, which sends the duration, the raw start/end pair and the
 * location optimization flag through AnalyticsPluginImpl, then marks the metric fired. Warm and
 * hot starts are sent only once a cold start has been sent.
 */
package analytics

import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.welbevia.ucshared.ConfigUtil
import plugin.AnalyticsPluginImpl

class OrionPerformanceTracker {
    companion object{
        /**
         * One Metric per event, reused across traces, so its fired flag persists for the process.
         */
        private val metrics = mutableMapOf<PerformanceEvent, Metric>()


        private fun fireEvent(event: PerformanceEvent) {
            // A missing COLD_START metric counts as not fired, so warm and hot starts are dropped.
            if (event == PerformanceEvent.WARM_START || event == PerformanceEvent.HOT_START) {
                if (metrics[PerformanceEvent.COLD_START]?.fired != true)
                    return
            }
            // Requires a prior startTrace and no earlier send, so repeated stopTrace calls report
            // once.
            if (metrics[event] != null && metrics[event]?.fired != true) {
                val params = EventPluginData(true)
                    .eventName(event.toString())
                    .eventType("view")
                    .eventAction("viewed")
                    .withKeyValue1("diff", metrics[event]!!.getDuration().toString())
                    .withKeyValue2(
                        "start/end",
                        "${metrics[event]!!.start}/${metrics[event]!!.end}"
                    )
                    .withKeyValue3(
                        "locationXp",
                        ConfigUtil.getInstance().isLocationOptimizationEnabled().toString()
                    )
                AnalyticsPluginImpl.sendEvent("analytics_event", params)
                metrics[event]?.fired = true
            }
        }

        @JvmOverloads
        @JvmStatic
        fun startTrace(event: PerformanceEvent) {
            // Reuses any existing Metric, keeping its fired flag, so a restarted trace is never
            // resent.
            val param = metrics[event] ?: Metric()
            param.start = System.currentTimeMillis()
            metrics[event] = param
        }

        @JvmStatic
        fun stopTrace(event: PerformanceEvent) {
            // Without a prior startTrace nothing is recorded here and fireEvent sends nothing.
            metrics[event]?.let {
                it.end = System.currentTimeMillis()
                metrics[event] = it
            }
            fireEvent(event)
        }

    }
}
