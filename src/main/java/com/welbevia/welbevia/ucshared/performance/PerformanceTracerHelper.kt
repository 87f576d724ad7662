package com.welbevia.welbevia.ucshared.performance

import android.os.SystemClock
import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.log.UcSharedLogger

/** Times a screen's stages: begin and end of one PageTraceInfo stage, logged with its duration. */
object PerformanceTracerHelper {
    private val started = HashMap<PageTraceInfo, Long>()

    fun beginTrace(trace: PageTraceInfo) {
        started[trace] = SystemClock.elapsedRealtime()
    }

    fun endTrace(trace: PageTraceInfo) {
        started.remove(trace)?.also { UcSharedLogger.logDebug(this, "trace $trace: ${SystemClock.elapsedRealtime() - it} ms") }
    }
}

/** A screen whose start is traced through PerformanceTracerHelper. */
interface TraceableScreen
