/*
 * Maps an optional input Bundle to an optional output Bundle.
 */
package com.welbevia.reactnative.core.deeplink

import android.os.Bundle

interface DeeplinkParamsTransformer {
    fun transform(inputParams: Bundle?): Bundle?
}
