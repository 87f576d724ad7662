/*
 * The kinds of check a DeeplinkStep reports through getValidationType.
 */
package com.welbevia.reactnative.core.deeplink

enum class ValidationType {
    PARAMS,
    LOCATION,
    AUTHENTICATION
}
