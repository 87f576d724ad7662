/*
 * Parcelable pair of a base URL and an endpoint path, where first and second alias the two fields
 * as in a Pair.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class APIEndpoint(
    val baseUrl: String,
    val endpoint: String
): Parcelable {
    val first: String get() = baseUrl
    val second: String get() = endpoint
}
