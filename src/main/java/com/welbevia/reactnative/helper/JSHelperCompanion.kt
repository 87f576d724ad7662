/*
 * Attaches to JSHelper's interface a companion LazyHolder given a factory that constructs
 * JSHelper.
 */
package com.welbevia.reactnative.helper

import com.welbevia.reactnative.utils.LazyHolder

interface JSHelperCompanion {
    companion object JSHelperHolder : LazyHolder<JSHelper, Any>({ JSHelper() })
}
