/*
 * Maps third-party event fields from a bridge map into ThirdPartyEventPluginData. Every key is
 * optional and becomes null when absent. Several keys are renamed on the way: userSubscriptionID
 * becomes subscriptionId, amount becomes qty, paymentMode becomes method and preRequestCode
 * becomes prerequest.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.ThirdPartyEventPluginData

class ThirdPartyEventPluginDataProcessor {

  fun parseThirdPartyEvent(readableMap:ReadableMap): ThirdPartyEventPluginData {
    val subscriptionId = readableMap.getStringOrNull("userSubscriptionID")
    val categoryKey = readableMap.getStringOrNull("categoryKey")
    val requestId = readableMap.getStringOrNull("requestId")
    // amount is read as a Double, not a String.
    val qty = readableMap.getDoubleOrNull("amount")
    val method = readableMap.getStringOrNull("paymentMode")
    val prerequest =  readableMap.getStringOrNull("preRequestCode")
    val bookingTime = readableMap.getStringOrNull("bookingTime")
    val eventPageSource = readableMap.getStringOrNull("eventPageSource")
    val fireCleverTap = readableMap.getBooleanOrNull("fireCleverTap")
    // The arguments are positional and place the Boolean flag before eventPageSource, the reverse
    // of the order they are read in, so any change must follow the constructor.
    return ThirdPartyEventPluginData(
      subscriptionId,
      categoryKey, requestId, qty, method, prerequest, bookingTime, fireCleverTap, eventPageSource

    )

  }
}
