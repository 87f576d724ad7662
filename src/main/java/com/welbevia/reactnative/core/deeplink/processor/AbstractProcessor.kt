/*
 * Chain-of-responsibility base: setNext stores the successor and returns it so setup calls can be
 * chained, and process forwards the bundle to it when one is set.
 */
package com.welbevia.reactnative.core.deeplink.processor

import android.os.Bundle

abstract class AbstractProcessor : DeeplinkProcessor {
    private var nextProcessor: DeeplinkProcessor? = null

    override fun setNext(processor: DeeplinkProcessor): DeeplinkProcessor {
        this.nextProcessor = processor
        return processor
    }

    override fun process(bundle: Bundle?) {
        nextProcessor?.process(bundle)
    }
}
