/*
 * Retry settings that are read-only outside the class, with defaults of one retry and a 20000 ms
 * timeout.
 */
package com.braderia.kryonet.postoffice.client

class RetryPolicy {
    var maxRetries: Int = 1
        private set
    var timeoutMs: Int = 20000
        private set

    companion object {
    }
}
