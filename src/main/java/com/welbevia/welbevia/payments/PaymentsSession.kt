package com.welbevia.welbevia.payments

import android.content.Context
import java.util.UUID

/**
 * The payment session of the payment options screen: one key per session that every payment request of that
 * session carries, so the backend ties the attempts together; a new session starts after reset().
 */
class PaymentsSession private constructor() {
    companion object {
        private var key: String? = null

        @Synchronized
        fun getKey(context: Context): String = key ?: (context.packageName + ":" + UUID.randomUUID()).also { key = it }

        @Synchronized
        fun reset() {
            key = null
        }
    }
}
