/*
 * Receives conversion and attribution callbacks relayed by AppsflyerExtendedDeepLinkingImpl, with
 * success data reduced to String values.
 */
package com.welbevia.reactnative.core.deeplink.appsflyer

interface DeeplinkConversionListener {

    fun onConversionDataFail(errorMessage: String?)

    fun onConversionDataSuccess(conversionDataValues: Map<String?, String?>?)

    fun onAppOpenAttribution(attributionData: Map<String, String>?)

    fun onAttributionFailure(errorMessage: String?)
}
