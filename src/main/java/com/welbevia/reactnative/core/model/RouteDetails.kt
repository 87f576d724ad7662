/*
 * Pairs a route string and route ID with its page type.
 */
package com.welbevia.reactnative.core.model

import com.welbevia.reactnative.core.deeplink.enums.PageType

data class RouteDetails(val route: String, val routeId: String, val pageType: PageType)
