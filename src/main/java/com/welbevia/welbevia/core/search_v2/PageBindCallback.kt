/*
 * Closes the BIND page trace, which the search activity opens before submitting each result, once
 * the page is bound.
 */
package com.welbevia.welbevia.core.search_v2

import app.customer.modules.shared.tracing.PageTracer
import app.customer.modules.widgets.PageBindListener
import com.welbevia.welbevia.ucshared.common.PageTraceInfo

class PageBindCallback : PageBindListener {
    override fun onPageBound() {
        PageTracer.endTrace(PageTraceInfo.BIND)
    }
}
