/*
 * Declares one analytics call taking an event name, cart and screen ids, and optional texts.
 */
package com.welbevia.welbevia.ucshared.wrappers

interface EventTracker {

  fun trackEvent(
    eventName: String,
    isLogged: Boolean,
    category: String?,
    action: String?,
    cartIdV2: Int,
    cartId: Int,
    label: String?,
    value: String?,
    currentScreenAnalyticsId: Int,
    session: String?,
    segment: String?
  )
}
