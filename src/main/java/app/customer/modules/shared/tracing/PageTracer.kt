package app.customer.modules.shared.tracing

import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.common.PageTraceName
import com.welbevia.welbevia.ucshared.common.UcPerfEventsTrackerWrapper

/** Page traces, kept by the app's performance tracker under the same names. */
object PageTracer {
    fun startTrace(info: PageTraceInfo) = UcPerfEventsTrackerWrapper.startPageTrace(PageTraceName.valueOf(info.name))

    fun endTrace(info: PageTraceInfo) = UcPerfEventsTrackerWrapper.stopPageTrace(PageTraceName.valueOf(info.name))
}
