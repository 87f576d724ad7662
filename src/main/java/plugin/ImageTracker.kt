/*
 * Forwards image tracking to PerformanceWrapper traces. Every method passes the id straight
 * through, so that string links starting, marking, section logging, checking and ending one trace.
 * No state is kept here.
 */
package plugin

import com.welbevia.plugins.type.trackerImpl.ImageTrackerPlugin
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper

object ImageTracker : ImageTrackerPlugin() {
    override fun startTracking(id: String) {
        PerformanceWrapper.startTrace(id)
        return;
    }

    override fun stopTracking(id: String) {
        PerformanceWrapper.endTrace(id)
        return;
    }

    override fun trackImageLoad(
        id: String,
        eventSection: String,
        eventPage: String,
        url: String
    ) {
        PerformanceWrapper.logSectionLoad(
            id,
            eventSection,
            eventPage,
            url
        )
        return;
    }

    override fun isImageTracked(id: String): Boolean {
        // The answer comes entirely from PerformanceWrapper's record for this id.
        return PerformanceWrapper.isTraceActive(id);
    }

    override fun setImageAttribute(id: String, TRId: String) {
        PerformanceWrapper.markTrace(id, TRId)
        return;
    }
}
