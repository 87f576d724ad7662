/*
 * Groups the nullable request fields for a card network PAR call; @Keep stops shrinking from
 * renaming or removing them.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class GetCardNetworkPARPayload (
    val action : String?,
    val cardNumber : String?,
    val clientAuthToken : String?,
    val isToken : Boolean?,
    val customerId : String?
)
