/*
 * Holds a de-enroll request's action, session token and required card data.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class DeEnrollVSCPayload(
    val action: String?,
    val session_token: String?,
    val card: DeEnrollVSCCardData
)
