/*
 * Carries one nullable clientId for a prefetch request.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class PrefetchPayload(val clientId: String?)
