/*
 * Holds a mutable retry count and timeout in milliseconds, defaulting to zero retries and 20,000
 * ms.
 */
package com.welbevia.postman

class HttpRetryPolicy(
    var retryCount: Int = DEFAULT_RETRY_COUNT,
    var timeOutMilliSeconds: Int = DEFAULT_TIMEOUT_MS,
) {
    companion object {
        /**
         * Public read-only copies of the private defaults, so callers can see them without
         * constructing a policy.
         */
        val defaultRetryCount: Int = DEFAULT_RETRY_COUNT

        val defaultTimeout: Int = DEFAULT_TIMEOUT_MS
        private const val DEFAULT_RETRY_COUNT = 0
        private const val DEFAULT_TIMEOUT_MS = 20 * 1000
    }
}
