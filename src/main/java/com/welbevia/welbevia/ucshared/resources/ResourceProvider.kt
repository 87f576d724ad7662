package com.welbevia.welbevia.ucshared.resources

/** Strings and prices as a presenter shows them, without holding a context. */
interface ResourceProvider {
    fun getString(resId: Int): String
    fun formatPrice(amount: Double, currencyCode: String): String
}
