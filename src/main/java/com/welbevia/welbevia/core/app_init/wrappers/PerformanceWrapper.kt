/*
 * Forwards performance-tracing calls to the PerformanceTracker singleton, with each wrapper method
 * mapped to one tracker method. Before initialize has run, each call is wrapped in a lambda that
 * captures its arguments and is handed to postToInitializerThread from BaseWrapper. After
 * initialize, calls go straight to the tracker. Most methods first return when
 * DefaultConfigWrapper.instance.isCacheEnabled is false; endTrace and initialize have no such
 * check.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.content.Context
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.PerformanceChannelMarker
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.PerformanceTracker
import com.welbevia.welbevia.core.app_init.DefaultConfigWrapper

object PerformanceWrapper : BaseWrapper() {
    @JvmField
    var isInitialized = false

    /**
     * The pattern here recurs below: the config check drops the call outright, and the
     * isInitialized check decides between a direct call and a deferred one.
     */
    @JvmStatic
    fun logAttribute(trId: String, key: String, value: String) {
        // When the config flag is off, the attribute is discarded rather than deferred, so it is
        // not logged even after initialization.
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().logEvent(trId, key, value)
        } else {
            // The lambda captures trId, key and value, so the deferred call runs with the
            // arguments given now.
            postToInitializerThread {
                PerformanceTracker.getInstance().logEvent(trId, key, value)
            }
        }
    }

    @JvmStatic
    fun endTrace(trId: String) {
        // No isCacheEnabled check is made here, so this runs whatever the config flag says.
        if (isInitialized) {
            PerformanceTracker.getInstance().startTrace(trId)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().startTrace(trId)
            }
        }
    }

    @JvmStatic
    fun startTrace(id: String) {
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().endTrace(id)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().endTrace(id)
            }
        }
    }

    @JvmStatic
    fun addEventValue(id: String, eventValue: String) {
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().trackAppLaunchTime(id, eventValue)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().trackAppLaunchTime(id, eventValue)
            }
        }
    }

    @JvmStatic
    fun logPageLoad(id: String, eventPage: String, url: String) {
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().trackApiLoad(id, eventPage, url)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().trackApiLoad(id, eventPage, url)
            }
        }
    }

    @JvmStatic
    fun logSectionLoad(id: String, eventSection: String, eventPage: String, url: String) {
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().trackImageLoad(id, eventSection, eventPage, url)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().trackImageLoad(id, eventSection, eventPage, url)
            }
        }
    }

    @JvmStatic
    fun logPageStart(id: String, eventPage: String) {
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().trackPageBind(id, eventPage)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().trackPageBind(id, eventPage)
            }
        }
    }

    @JvmStatic
    fun logPageEnd(id: String, eventPage: String) {
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().trackPageInit(id, eventPage)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().trackPageInit(id, eventPage)
            }
        }
    }

    @JvmStatic
    fun logPageRender(id: String, eventPage: String) {
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().trackPageLoad(id, eventPage)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().trackPageLoad(id, eventPage)
            }
        }
    }

    @JvmStatic
    fun logPageNetwork(id: String, eventPage: String, networkUrl: String?, networkData: String?) {
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().trackResponseParse(id, eventPage, networkUrl, networkData)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().trackResponseParse(id, eventPage, networkUrl, networkData)
            }
        }
    }

    @JvmStatic
    fun logPageError(id: String, eventPage: String) {
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().trackResponseTransform(id, eventPage)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().trackResponseTransform(id, eventPage)
            }
        }
    }

    @JvmStatic
    fun isTraceActive(id: String): Boolean {
        // Nothing is deferred here, because a result is needed at once. Before initialize, the
        // answer is false even for an id whose start call is still waiting in the deferred queue.
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return false
        if (isInitialized) {
            return PerformanceTracker.getInstance().hasTrace(id)
        }
        return false
    }

    @JvmStatic
    fun initialize(context: Context, perfInfo: PerformanceChannelMarker) {
        // Init runs before the flag is set, so if init throws, isInitialized stays false and later
        // calls keep being deferred. This method does not itself run calls that were deferred
        // earlier.
        PerformanceTracker.init(context, perfInfo)
        isInitialized = true
    }

    @JvmStatic
    fun markTrace(id: String, trId: String) {
        // Same dispatch as the other loggers: dropped when disabled, and deferred with captured id
        // and trId before initialization.
        if (!DefaultConfigWrapper.instance.isCacheEnabled) return
        if (isInitialized) {
            PerformanceTracker.getInstance().putTraceAttribute(id, trId)
        } else {
            postToInitializerThread {
                PerformanceTracker.getInstance().putTraceAttribute(id, trId)
            }
        }
    }
}
