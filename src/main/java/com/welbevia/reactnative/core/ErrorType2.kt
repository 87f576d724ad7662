/*
 * Lists three exception categories, each carrying a human-readable label in errorType.
 */
package com.welbevia.reactnative.core

enum class ErrorType2(val errorType: String) {
    REACT_NATIVE_RUNTIME_EXCEPTION("ReactNative RuntimeException"),
    REACT_NATIVE_JS_EXCEPTION("ReactNative JS Exception"),
    SUPPRESSED_EXCEPTION("Suppressed Exception")
}
