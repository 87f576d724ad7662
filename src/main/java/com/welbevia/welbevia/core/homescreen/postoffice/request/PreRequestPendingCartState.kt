/*
 * States of a pending-cart check: Loading, Error, Idle, or SUCCESS carrying the pre-request id
 * with the category key and name.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.request

sealed class PreRequestPendingCartState {
    object Loading : PreRequestPendingCartState()
    data class SUCCESS(val preRequestId: String, val categoryKey: String, val categoryName: String) : PreRequestPendingCartState()
    object Error : PreRequestPendingCartState()
    object Idle:PreRequestPendingCartState()
}
