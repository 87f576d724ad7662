package platform.core.modules.common.tracing

import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.common.PageTraceName
import com.welbevia.welbevia.ucshared.common.UcPerfEventsTrackerWrapper

/**
 * Page traces of a screen: trace records the step as done (ends its page trace).
 */
object PageTracer {
    fun trace(info: PageTraceInfo) {
        UcPerfEventsTrackerWrapper.stopPageTrace(PageTraceName.valueOf(info.name))
    }
}
