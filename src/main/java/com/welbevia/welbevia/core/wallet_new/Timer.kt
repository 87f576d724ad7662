/*
 * Holds a current date and an expiry date; either may be null.
 */
package com.welbevia.welbevia.core.wallet_new

import java.util.Date

data class Timer(
        val current: Date?,
        val expiry: Date?
)
