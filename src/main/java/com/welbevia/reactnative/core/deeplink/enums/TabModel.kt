/*
 * Pairs a tab key with its integer index.
 */
package com.welbevia.reactnative.core.deeplink.enums

data class TabModel(
    val key: String,
    val index: Int
)
