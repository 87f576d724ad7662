/*
 * Holds a resolved long URL; toString labels it ShortUrlResolverResponse.
 */
package com.welbevia.reactnative.core.deeplink.shorturl

data class ShortUrlResponse(val longUrl: String) {
    override fun toString(): String = "ShortUrlResolverResponse(longUrl=$longUrl)"
}
