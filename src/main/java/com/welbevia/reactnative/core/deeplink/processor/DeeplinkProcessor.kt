/*
 * One link in a chain: setNext wires the following processor, and process handles a bundle.
 */
package com.welbevia.reactnative.core.deeplink.processor

import android.os.Bundle

interface DeeplinkProcessor {
    fun setNext(processor: DeeplinkProcessor): DeeplinkProcessor
    fun process(bundle: Bundle?)
}
