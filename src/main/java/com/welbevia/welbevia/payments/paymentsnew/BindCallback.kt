/*
 * Listens for bind events and records each one as a BIND page trace through PageTracer.
 */
package com.welbevia.welbevia.payments.paymentsnew

import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import platform.core.modules.common.tracing.PageTracer
import platform.core.modules.listeners.OnBindListener

class BindCallback : OnBindListener {

    override fun onBind() {
        PageTracer.trace(PageTraceInfo.BIND)
    }
}
