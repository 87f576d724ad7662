/*
 * One deeplink step: it reports its ValidationType, validates an optional Bundle, and processes it
 * through a ProcessorCallback.
 */
package com.welbevia.reactnative.core.deeplink

import android.os.Bundle
import com.welbevia.reactnative.core.deeplink.processor.ProcessorCallback

interface DeeplinkStep {
    fun getValidationType(): ValidationType
    fun validate(inputParams: Bundle?): Boolean
    fun process(inputParams: Bundle?, callback: ProcessorCallback)
}
