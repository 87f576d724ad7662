/*
 * Holds a mutable map of routes keyed by string, which callers may replace.
 */
package com.welbevia.reactnative.utils

class RouteIdGenerator {
  var routes = HashMap<String, Any>()
}
